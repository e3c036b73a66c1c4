/*
 * Listener for page changes in the full-screen image viewer that updates which view the viewer
 * uses as its transition image.
 */
package app.wallpaper.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;

import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;

public final class FullImageListener implements OnImageChangeListener {
    public final MainActivity activity;

    public FullImageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onImageChange(int position) {
        MainActivity mainActivity = this.activity;
        StfalconImageViewer imageViewer = mainActivity.imageViewer;
        AppCompatImageView imageView = null;
        // Only the first image transitions from the full image view
        AppCompatImageView transitionView = position == 0 ? (AppCompatImageView) mainActivity.findCachedView(R.id.ivFullImage) : imageView;
        imageViewer.updateTransitionImage(transitionView);
    }
}
