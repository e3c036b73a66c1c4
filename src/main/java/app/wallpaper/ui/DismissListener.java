/*
 * Listener for the image viewer closing that clears MainActivity's isDialogShown flag, so the
 * activity knows no viewer is open.
 */
package app.wallpaper.ui;

import com.lanlatra.money.wallpaper.MainActivity;

import com.stfalcon.imageviewer.listeners.OnDismissListener;

public final class DismissListener implements OnDismissListener {
    public final MainActivity activity;

    public DismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss() {
        this.activity.isDialogShown = false;
    }
}
