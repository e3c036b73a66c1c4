/*
 * Tests the full-screen pager screen and the image viewer its button opens. MainActivity is
 * launched first only to fill the static WallpaperCache with the four server wallpapers, because
 * the pager's adapter is built over that cache. The test then checks the page count and the loaded
 * images, opens the viewer, and follows its transition view as pages change.
 */
package com.lanlatra.money.wallpaper.fullscreen;

import static org.junit.Assert.*;

import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import app.wallpaper.adapter.FullscreenPagerAdapter;
import app.wallpaper.download.WallpaperCache;
import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class FullScreenViewActivityTest {

    /**
     * Returns true once the first pages children exist and each has a drawable in imgFullWall; a
     * missing child counts as not loaded, so polling before layout returns false instead of
     * throwing.
     */
    static boolean loaded(ViewPager pager, int pages) {
        for (int i = 0; i < pages; i++) {
            if (i >= pager.getChildCount() || ((ImageView) pager.getChildAt(i).findViewById(R.id.imgFullWall)).getDrawable() == null) return false;
        }
        return true;
    }

    @Test
    public void pagerOverCacheAndButtonOpensViewerAtFirstItem() throws Exception {
        AppHost.boot();
        WallpaperCache.wallpapers.clear();
        Robolectric.setupActivity(MainActivity.class);
        AppHost.idleUntil(() -> WallpaperCache.wallpapers.size() == 4);
        FullScreenViewActivity screen = Robolectric.setupActivity(FullScreenViewActivity.class);
        ViewPager pager = screen.findViewById(R.id.fullScreenViewPager);
        assertTrue(pager.getAdapter() instanceof FullscreenPagerAdapter);
        assertEquals(4, pager.getAdapter().getCount());
        AppHost.idleUntil(() -> loaded(pager, 2));
        assertTrue(loaded(pager, 2));

        screen.findViewById(R.id.click).performClick();
        assertTrue(screen.isDialogShown && screen.imageViewer.c.a_4.isShowing());
        ViewPager viewer = screen.imageViewer.c.b;
        assertEquals(0, viewer.getCurrentItem());
        assertEquals(4, viewer.getAdapter().getCount());
        ImageView imgT = screen.findViewById(R.id.imgT);
        // The viewer opens at item 0 with imgT as its transition view; moving to page 1 clears it
        // and returning to page 0 sets it again.
        assertSame(imgT, screen.imageViewer.c.b.transitionView);
        AppHost.idleUntil(() -> viewer.getChildCount() == 2 && ((ImageView) viewer.getChildAt(1)).getDrawable() != null);
        assertNotNull(((ImageView) viewer.getChildAt(0)).getDrawable());
        viewer.setCurrentItem(1, false);
        assertNull(screen.imageViewer.c.b.transitionView);
        viewer.setCurrentItem(0, false);
        assertSame(imgT, screen.imageViewer.c.b.transitionView);
        screen.imageViewer.c.a_4.dismiss();
        AppHost.idleUntil(() -> !screen.isDialogShown);
        assertFalse(screen.isDialogShown);
    }
}
