/*
 * Robolectric tests for the cells of the main screen's wallpaper grid. Setup gets the server base
 * URL from AppHost.boot, empties the shared WallpaperCache, launches MainActivity and waits until
 * the second row is bound. Each test then taps a cell, its download button or its set-wallpaper
 * button. It checks the result through Robolectric shadows: analytics and Picasso log lines,
 * toasts, requested permissions, files in external storage and the shadow wallpaper manager. The
 * helpers cell, parse and log keep the view lookups, the fixture JSON and the log matching in one
 * place.
 */
package app.wallpaper.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.data.entity.Wallpaper;
import app.wallpaper.download.WallpaperCache;
import com.google.gson.Gson;
import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAdapterTest {
    /**
     * Server base URL from AppHost.boot; every image URL the tests build or expect starts with it.
     */
    String base;
    MainActivity main;
    RecyclerView rv;

    @Before
    public void loadGrid() throws Exception {
        base = AppHost.boot();
        // The cache is static, so without this clear the rows from an earlier test would carry
        // into this launch.
        WallpaperCache.wallpapers.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = main.findViewById(R.id.rvWallpapers);
        // Waits for position 1 because tests tap cells 0 and 1, and cell throws on a holder that
        // is not yet bound.
        AppHost.idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
    }

    /**
     * Returns the whole item view of adapter position i when id is 0, otherwise the child with
     * that id; it throws NullPointerException if the position is not bound.
     */
    View cell(int i, int id) {
        View item = rv.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /**
     * Builds a Wallpaper from the same JSON keys, Name and URL, that the server uses, so Gson's
     * field mapping is exercised; "images/red" becomes base + "images/red" with name x.
     */
    Wallpaper parse(String path) {
        return new Gson().fromJson("{\"Name\":\"x\",\"URL\":\"" + base + path + "\"}", Wallpaper.class);
    }

    /**
     * Joins all log entries for the tag into one string so tests can check for a substring.
     */
    String log(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    @Test
    public void tapOpensViewerOverCacheAtPosition() throws Exception {
        // Changes only the cache, not the adapter, so the viewer's pages come from WallpaperCache
        // while the tapped cell supplies position 1 and the logged name Green.
        WallpaperCache.wallpapers.set(0, parse("images/red"));
        cell(1, 0).performClick();
        assertTrue(log("FirebaseAnalytics").contains("wallpaper_main_screen {item_name=Green, item_id=Green}"));
        assertTrue(main.isDialogShown && main.imageViewer.c.a_4.isShowing());
        ViewPager pager = main.imageViewer.c.b;
        assertEquals(1, pager.getCurrentItem());
        assertNull(main.imageViewer.c.b.transitionView);
        // The viewer's pages are ImageViews themselves, so getDrawable is read straight off each
        // pager child; the wait needs all three pages and both outer images.
        AppHost.idleUntil(() -> pager.getChildCount() == 3 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(2)).getDrawable() != null);
        for (int i = 0; i < 3; i++) assertNotNull(((ImageView) pager.getChildAt(i)).getDrawable());
        // Paging to 0 makes ivFullImage the transition view and paging to 2 clears it, so the
        // transition view follows the current page.
        pager.setCurrentItem(0, false);
        assertSame(main.findViewById(R.id.ivFullImage), main.imageViewer.c.b.transitionView);
        pager.setCurrentItem(2, false);
        assertNull(main.imageViewer.c.b.transitionView);
        main.imageViewer.c.a_4.dismiss();
        // isDialogShown is polled rather than checked at once, since the dismiss is not assumed to
        // clear it synchronously.
        AppHost.idleUntil(() -> !main.isDialogShown);
        assertFalse(main.isDialogShown);
    }

    @Test
    public void emptyCacheShowsNoViewerAndWarns() {
        // The cache is cleared after the grid was bound, so the adapter still has a cell to tap
        // while the viewer receives an empty list.
        WallpaperCache.wallpapers.clear();
        cell(0, 0).performClick();
        assertFalse(main.imageViewer.c.a_4.isShowing());
        assertTrue(log("ImageViewer").contains("Images list cannot be empty! Viewer ignored."));
    }

    @Test
    public void downloadWithPermissionSavesServerBytes() throws Exception {
        // With storage permission granted up front, the click downloads at once instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cell(0, R.id.imgDownLoad).performClick();
        // Two toasts are expected: one when the download starts and one when it completes.
        AppHost.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("Download has started..."));
        assertEquals("Wallpaper downloaded...", ShadowToast.getTextOfLatestToast());
        // The download must be the only file in GameWallPapers, with a name matching Wallpaper
        // followed by text and .jpg, and it must match the served file byte for byte.
        File[] files = new File(Environment.getExternalStorageDirectory(), "GameWallPapers").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("Wallpaper .+\\.jpg"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/images/red.jpg")), Files.readAllBytes(files[0].toPath()));
    }

    @Test
    public void downloadFailuresToastAndMissingPermissionIsRequested() throws Exception {
        cell(0, R.id.imgDownLoad).performClick();
        // Without the permission, the click asks for WRITE_EXTERNAL_STORAGE with request code 112
        // instead of downloading.
        assertEquals(112, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // Runs the looper for half a second of wall-clock time, so a download started by mistake
        // would have had time to toast.
        long end = System.currentTimeMillis() + 500;
        AppHost.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, ShadowToast.shownToastCount()); // nothing downloads until permission is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((WallpaperAdapter) rv.getAdapter()).wallpapers.set(1, parse("images/missing.jpg"));
        rv.getAdapter().notifyItemChanged(1);
        AppHost.idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null && cell(1, 0).getTag() != null
                && ((Wallpaper) cell(1, 0).getTag()).getUrl().endsWith("missing.jpg"));
        cell(1, R.id.imgDownLoad).performClick();
        // Two toasts again: the start message, then a failure message that carries the HTTP status
        // text.
        AppHost.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("Download failed: HTTP 404 Not Found"));
    }

    @Test
    public void setIconSetsDeviceWallpaperAndLogs() throws Exception {
        Picasso.get().invalidate(base + "images/red.jpg"); // a real load, not the grid's memory-cached bitmap
        cell(0, R.id.imgSetWallpaper).performClick();
        System.gc(); // as on a device while the image loads: Picasso holds the WallpaperSetter target only weakly
        // The analytics event is checked before any idling, so it must be logged synchronously in
        // the click handler.
        assertTrue(log("FirebaseAnalytics").contains("set_wallpaper {items=" + base + "images/red.jpg}"));
        AppHost.idleUntil(() -> ShadowToast.showedToast("Setting up wallpaper"));
        // The shadow wallpaper manager must hold a bitmap for the system wallpaper once the load
        // completes.
        assertNotNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /**
     * Shadow that makes every setBitmap call throw an IOException with the message no space, to
     * drive the failure path of setting a wallpaper.
     */
    @Implements(WallpaperManager.class)
    public static class FailingWallpaperManager extends ShadowWallpaperManager {
        @Override @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            return WallpaperAdapterTest.<RuntimeException>rethrow(new IOException("no space"));
        }
    }

    /**
     * Throws any Throwable from a method that does not declare it: T is inferred as
     * RuntimeException at the call site and the cast is erased, so the checked IOException passes
     * through unchanged. The int return type lets a caller use the call in a return statement.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> int rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Test
    @Config(shadows = FailingWallpaperManager.class)
    public void failedSetReportsInsteadOfCrashing() throws Exception {
        // With the failing shadow, the tap must end in the failure toast and a Picasso log line
        // carrying the exception message.
        cell(0, R.id.imgSetWallpaper).performClick();
        AppHost.idleUntil(() -> ShadowToast.showedToast("Setting up wallpaper fail"));
        assertTrue(log("Picasso").contains("Error no space"));
    }
}
