/*
 * Click listener that opens RingToneActivity from MainActivity with an explicit intent.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.view.View;

import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.ringtones.RingToneActivity;

public final class RingToneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RingToneClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, RingToneActivity.class));
    }
}
