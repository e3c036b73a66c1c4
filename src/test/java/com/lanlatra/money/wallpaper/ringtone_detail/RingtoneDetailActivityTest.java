/*
 * Tests the ringtone detail pager. A list row's play button or title starts RingtoneDetailActivity
 * at that row, the pager shows each ringtone's title and scales the side pages, and the play icon
 * toggles a shared MediaPlayer whose failures show a toast and log an event. open drives the list
 * screen, takes the intent it started and launches the detail screen from it. It then waits for
 * the chosen page to settle and registers media info for all three links, which ShadowMediaPlayer
 * needs before it accepts those data sources.
 */
package com.lanlatra.money.wallpaper.ringtone_detail;

import static com.lanlatra.money.wallpaper.ringtones.RingToneActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.ringtone.RingtoneDetailAdapter;
import com.lanlatra.money.wallpaper.R;
import com.lanlatra.money.wallpaper.ringtones.RingToneActivity;
import java.time.Duration;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RingtoneDetailActivityTest {
    /**
     * Drawable resources of the two icon states, compared against what icon reports.
     */
    static final int PLAY = R.drawable.ic_round_play_circle_outline_24, STOP = R.drawable.ic_baseline_stop_24;
    Intent started;
    RingtoneDetailActivity d;
    ViewPager2 vp;
    RingtoneDetailAdapter ad;

    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    /** Taps view id of list row `row`, opens the started screen, lets the pager settle there. */
    void open(int id, int row) throws Exception {
        RingToneActivity list = launch(RingToneActivity.class, null);
        rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        started = shadowOf(list).getNextStartedActivity();
        d = launch(RingtoneDetailActivity.class, started);
        vp = d.findViewById(R.id.viewPager2);
        ad = (RingtoneDetailAdapter) vp.getAdapter();
        // A page has settled when its holder exists, it sits at left 0 and the pager is idle
        // (scroll state 0), so later scale and translation reads are stable.
        AppHost.idleUntil(() -> page(row) != null && page(row).getLeft() == 0 && vp.getScrollState() == 0);
        // Each link gets a 600000 ms duration and a preparation delay of 0, so prepare completes
        // at once unless a test registers different info.
        for (int p = 0; p < 3; p++) ShadowMediaPlayer.addMediaInfo(ds(p), new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    /**
     * Builds the shadow's data source key for this context and link, so it can be compared with
     * the player's source and used to attach media info or exceptions.
     */
    DataSource ds(int p) {
        return DataSource.toDataSource(d, Uri.parse(ad.getRingtones().get(p).getLink()));
    }

    View page(int p) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; null means the
        // page is not bound.
        RecyclerView.ViewHolder h = ((RecyclerView) vp.getChildAt(0)).findViewHolderForAdapterPosition(p);
        return h == null ? null : h.itemView;
    }

    void tap(int p) {
        page(p).findViewById(R.id.ivPlayStopDetail).performClick();
        // Advances the looper 100 ms so the click's posted work, including a zero-delay prepare,
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    int icon(int p) {
        // Reads back the resource the icon drawable was created from, for comparison with PLAY or
        // STOP.
        return shadowOf(((ImageView) page(p).findViewById(R.id.ivPlayStopDetail)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowOpensPagerAtItAndPlayTogglesPlayback() throws Exception {
        open(R.id.btnPlayStop, 1);
        // The intent carries the whole list of three ringtones plus the tapped index 1.
        assertEquals(3, ((List<?>) started.getSerializableExtra("key.extra.ringtone.details")).size());
        assertEquals(1, started.getIntExtra("key.extra.ringtone.position", -1));
        assertEquals(3, ad.getItemCount());
        assertEquals(1, vp.getCurrentItem());
        assertEquals("My Life Is Going On", ((TextView) page(1).findViewById(R.id.tvTitleDetail)).getText().toString());
        // The current page has full scale, and the next page is scaled to 0.85 and shifted 40 px,
        // so the page transformer has run.
        assertEquals(1f, page(1).getScaleY(), 0.01f);
        assertEquals(0.85f, page(2).getScaleY(), 0.01f);
        assertEquals(40f, page(2).getTranslationX(), 0.01f);
        tap(1);
        assertTrue(ad.getPlayer().isPlaying());
        assertEquals(ds(1), shadowOf(ad.getPlayer()).getDataSource());
        assertEquals(STOP, icon(1));
        assertTrue(events("ring_tone_play_event").get(0).contains("item_id=My Life Is Going On"));
        tap(1);
        assertFalse(ad.getPlayer().isPlaying());
        assertEquals(PLAY, icon(1));
    }

    @Test
    public void titleOpensAtRowAndAnotherPageStopsTheFirst() throws Exception {
        open(R.id.lnrTitle, 0);
        assertEquals(0, vp.getCurrentItem());
        tap(0);
        // Tapping page 1 while page 0 plays must move the single shared player to page 1's source
        // and reset page 0's icon to play.
        tap(1);
        assertTrue(ad.getPlayer().isPlaying());
        assertEquals(ds(1), shadowOf(ad.getPlayer()).getDataSource());
        assertEquals(STOP, icon(1));
        assertEquals(PLAY, icon(0));
    }

    @Test
    public void playerErrorToastsAndLogsFailure() throws Exception {
        open(R.id.btnPlayStop, 0);
        // ShadowMediaPlayer throws the registered exception when this data source is set, which
        // drives the error path.
        ShadowMediaPlayer.addException(ds(0), new IllegalStateException("boom"));
        tap(0);
        assertEquals("Please try again latter!!", ShadowToast.getTextOfLatestToast());
        assertTrue(events("ring_tone_play_failed").get(0).contains("success=failed boom"));
        assertEquals(PLAY, icon(0));
    }

    @Test
    public void unreachableLinkToastsAndPreparingDoesNotBlock() throws Exception {
        open(R.id.btnPlayStop, 0);
        ShadowMediaPlayer.addException(ds(0), new java.io.IOException("unreachable"));
        tap(0);
        assertEquals("Please try again latter!!", ShadowToast.getTextOfLatestToast());
        // Page 1 now takes 5000 ms to prepare. The tap must return within a second of looper time
        // with the icon still on play, and playback and the stop icon come only after the 5 s have
        // passed.
        ShadowMediaPlayer.addMediaInfo(ds(1), new ShadowMediaPlayer.MediaInfo(600_000, 5_000));
        long before = android.os.SystemClock.uptimeMillis();
        tap(1);
        assertTrue(android.os.SystemClock.uptimeMillis() - before < 1_000);
        assertEquals(PLAY, icon(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        assertTrue(ad.getPlayer().isPlaying());
        assertEquals(STOP, icon(1));
    }
}
