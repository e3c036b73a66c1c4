/*
 * Retry handler for the network error card. It hides the card, shows a progress bar, and one
 * second later hides the bar and asks MainActivity to load the wallpapers again.
 */
package app.wallpaper.ui;

import android.os.Handler;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;

public final class RetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RetryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        CardView cardView = (CardView) this.activity.findCachedView(R.id.cardInternetError);
        // 8 is View.GONE, so the hidden card also gives up its layout space.
        cardView.setVisibility(8);
        ContentLoadingProgressBar contentLoadingProgressBar = new ContentLoadingProgressBar(this.activity, null);
        // Show the progress bar after its delay
        synchronized (contentLoadingProgressBar) {
            contentLoadingProgressBar.show();
        }
        // The Handler binds to the looper of the thread handling the click, so run executes on
        // that same UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ContentLoadingProgressBar bar = contentLoadingProgressBar;
                // Hide the progress bar once it has been shown long enough
                synchronized (bar) {
                    bar.hide();
                }
                MainActivity mainActivity = activity;
                // Reloading starts only after the delay, once the bar has been hidden.
                mainActivity.loadWallpapers();
            }
        }, 1000);
    }
}
