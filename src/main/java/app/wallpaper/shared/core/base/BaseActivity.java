/*
 * Base activity for screens that only need to name a layout and then wire up their views.
 */
package app.wallpaper.shared.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the subclass's layout as content, then lets it set up its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutResId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Runs after setContentView, so subclasses can find the inflated views here; it runs on
        // every onCreate, including recreation.
        initViews();
    }
}
