/*
 * Robolectric tests for how the main screen loads wallpapers. When online it shows a progress
 * dialog and then a two-column grid from the server. When offline it shows an error card whose
 * retry reloads after a delay. A null load result leaves the grid unchanged. Setup boots AppHost
 * and empties the static WallpaperCache; launch builds MainActivity on demand, so a test can
 * change the network state first. loaded waits for four cached wallpapers and a drawn second cell.
 */
package com.lanlatra.money.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.download.WallpaperCache;
import app.wallpaper.ui.WallpaperLoadListener;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    String base;
    MainActivity main;
    RecyclerView rv;

    @Before
    public void boot() throws Exception {
        base = AppHost.boot();
        WallpaperCache.wallpapers.clear();
    }

    void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = main.findViewById(R.id.rvWallpapers);
    }

    void loaded() throws Exception {
        // Polls until the cache holds all four server entries and cell 1 has a drawable, which
        // means the fetch, the binding and the image load have all finished.
        AppHost.idleUntil(() -> WallpaperCache.wallpapers.size() == 4 && rv.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivWallpaper)).getDrawable() != null);
    }

    @Test
    public void onlineShowsProgressThenTwoColumnGridFromServer() throws Exception {
        launch();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is already showing when setup returns, before the fetch has been
        // answered.
        assertTrue(progress instanceof AlertDialog && progress.isShowing());
        loaded();
        assertFalse(progress.isShowing());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        WallpaperAdapter adapter = (WallpaperAdapter) rv.getAdapter();
        // The adapter's list must equal WallpaperCache element by element.
        assertEquals(WallpaperCache.wallpapers, adapter.wallpapers);
        assertEquals("Green", adapter.wallpapers.get(1).getName());
        assertEquals(base + "images/green.jpg", adapter.wallpapers.get(1).getUrl());
        View cell = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", ((TextView) cell.findViewById(R.id.tvCount)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.ivWallpaper)).getDrawable());
    }

    @Test
    public void offlineShowsErrorCardAndRetryLoadsOneSecondLater() throws Exception {
        ShadowConnectivityManager cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // Simulates network loss by clearing the active network info and calling onLost on every
        // registered callback, then runs the main looper so observers see the change.
        AppHost.idleUntil(() -> !cm.getNetworkCallbacks().isEmpty());
        cm.setActiveNetworkInfo(null);
        for (NetworkCallback cb : cm.getNetworkCallbacks()) cb.onLost(ShadowNetwork.newInstance(1));
        shadowOf(Looper.getMainLooper()).idle();
        // Launching after the loss makes the activity see offline on creation: the error card is
        // visible, there is no progress dialog and no adapter.
        launch();
        View card = main.findViewById(R.id.cardInternetError);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(rv.getAdapter());

        // Network is restored through onAvailable before the retry, so the retried load runs
        // online.
        for (NetworkCallback cb : cm.getNetworkCallbacks()) cb.onAvailable(ShadowNetwork.newInstance(1));
        main.findViewById(R.id.btnRetry).performClick();
        assertEquals(View.GONE, card.getVisibility());
        // 990 ms is just short of the retry delay, so nothing has loaded yet; 20 ms more brings
        // the total to 1010 ms, past one second, and the progress dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(990));
        assertNull(rv.getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        loaded();
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test
    public void nullResultKeepsGridAndSecondLoadReplaces() throws Exception {
        launch();
        loaded();
        WallpaperAdapter adapter = (WallpaperAdapter) rv.getAdapter();
        // Calls the load listener directly with a null result; the adapter and the cache must both
        // keep their four items.
        new WallpaperLoadListener<>(main, adapter).onSuccess(null);
        assertEquals(4, adapter.getItemCount());
        assertEquals(4, WallpaperCache.wallpapers.size());
        // A second real load installs a new adapter rather than updating the old one. The cache
        // ends at four, not eight, so loading replaces the list instead of appending to it.
        main.loadWallpapers();
        AppHost.idleUntil(() -> rv.getAdapter() != adapter && rv.getAdapter().getItemCount() == 4);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(4, WallpaperCache.wallpapers.size());
    }
}
