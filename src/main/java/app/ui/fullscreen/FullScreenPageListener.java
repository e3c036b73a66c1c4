/*
 * Updates the image viewer's transition image on each page change. Page 0 gets the activity's
 * cached imgT view and every other page gets none, so the viewer's open and close animation links
 * only the first image to that view.
 */
package app.ui.fullscreen;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanlatra.money.wallpaper.R;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.lanlatra.money.wallpaper.fullscreen.FullScreenViewActivity;

public final class FullScreenPageListener implements OnImageChangeListener {
    public final FullScreenViewActivity activity;

    @Override
    public final void onImageChange(int position) {
        FullScreenViewActivity screen = this.activity;
        StfalconImageViewer viewer = screen.imageViewer;
        AppCompatImageView transitionImage;
        // Only the first page has a transition image
        if (position == 0) {
            // imgT is found through the activity's view cache. screen.imageViewer must already be
            // set when this runs, because it is dereferenced unconditionally.
            transitionImage = (AppCompatImageView) screen.findCachedViewById(R.id.imgT);
        } else {
            transitionImage = null;
        }

        viewer.updateTransitionImage(transitionImage);
    }

    public FullScreenPageListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }
}
