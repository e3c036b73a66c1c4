/*
 * Sets the activity's isDialogShown flag to false when the image viewer is dismissed, so the flag
 * reads false after the viewer closes.
 */
package app.ui.fullscreen;

import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.lanlatra.money.wallpaper.fullscreen.FullScreenViewActivity;

public final class FullScreenDismissListener implements OnDismissListener {
    public final FullScreenViewActivity activity;

    @Override
    public final void onDismiss() {
        this.activity.isDialogShown = false;
    }

    public FullScreenDismissListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }
}
