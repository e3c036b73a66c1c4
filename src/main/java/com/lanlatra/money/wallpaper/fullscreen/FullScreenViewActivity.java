/*
 * Shows a full-screen pager and, when a button is tapped, opens a Stfalcon image viewer dialog
 * over the cached wallpaper list. initViews sets the pager adapter and the button's click handler.
 * The click calls showPoster with WallpaperCache.wallpapers and start index 0. showPoster builds
 * the viewer and records it in imageViewer and isDialogShown. Views are looked up through a
 * HashMap cache held by the activity.
 */
package com.lanlatra.money.wallpaper.fullscreen;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.lanlatra.money.wallpaper.R;

import app.wallpaper.adapter.FullscreenPagerAdapter;
import app.wallpaper.shared.core.base.BaseActivity;
import app.data.entity.Wallpaper;
import app.ui.fullscreen.FullScreenDismissListener;
import app.ui.fullscreen.FullScreenPageListener;
import app.ui.fullscreen.PosterImageBinder;
import app.ui.fullscreen.PosterLoaderAdapter;
import app.wallpaper.download.WallpaperCache;

import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import java.util.HashMap;
import java.util.List;

public final class FullScreenViewActivity extends BaseActivity {

    public static final int startPosition = 0;
    public HashMap viewCache;

    /**
     * This starts false and is set to true at the end of each showPoster call. showPoster reads it
     * before setting it, so the dialog is handed true only the first time a viewer is opened.
     */
    public boolean isDialogShown;
    public StfalconImageViewer<Wallpaper> imageViewer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_full_screen_view;
    }

    @Override
    public void initViews() {
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.fullScreenViewPager);
        viewPager.setAdapter((new FullscreenPagerAdapter()));
        ((AppCompatButton) this.findCachedViewById(R.id.click)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FullScreenViewActivity activity = FullScreenViewActivity.this;
                activity.showPoster(WallpaperCache.wallpapers, 0);
            }
        });
    }

    private void showPoster(List images, final int startPosition) {
        PosterImageBinder posterImageBinder = new PosterImageBinder(this);
        PosterLoaderAdapter loader = new PosterLoaderAdapter(posterImageBinder);
        BuilderData builder = new BuilderData<>(images, loader);
        builder.i = (AppCompatImageView) this.findCachedViewById(R.id.imgT);
        builder.b = startPosition;
        builder.c = new FullScreenPageListener(this);
        builder.d = new FullScreenDismissListener(this);
        boolean animate = !this.isDialogShown;
        StfalconImageViewer viewer = new StfalconImageViewer<>(this, builder);
        // If the list is empty, nothing is shown and only a warning is logged under the library
        // name tag. imageViewer and isDialogShown are still updated in that case.
        if (!builder.j_4.isEmpty()) {
            ImageViewerDialog dialog = viewer.c;
            dialog.c = animate;
            dialog.a_4.show();
        } else {
            Log.w(viewer.a.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
        this.imageViewer = viewer;
        this.isDialogShown = true;
    }

    /**
     * Looks up each id once and keeps the result under the boxed id. If findViewById returns null,
     * null is stored; the next get then returns null again, so that id is searched for again on
     * every later call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
