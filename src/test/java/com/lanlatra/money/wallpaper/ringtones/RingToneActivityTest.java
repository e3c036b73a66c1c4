/*
 * Tests the ringtone list screen and its loading path. It also provides static helpers that the
 * detail screen tests import: launch builds an activity through its whole lifecycle, rows waits
 * until three rows are bound, and events collects the analytics log lines for one event name. The
 * cases cover opening from the main screen's ringtone button, staying empty offline, replacing the
 * rows with an empty answer, and logging the failure messages for an unreachable host and for a
 * 404.
 */
package com.lanlatra.money.wallpaper.ringtones;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.entity.RingtoneEntity;
import app.data.remote.*;
import app.ringtone.response.*;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.lanlatra.money.wallpaper.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RingToneActivityTest {
    /**
     * Titles in server order; each row's title text and its button text must both show the title.
     */
    static final String[] TITLES = {"Bella Ciao", "My Life Is Going On", "Professor Theme"};

    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    /**
     * With a null intent, Robolectric supplies a default one for the activity.
     */
    public static <A extends Activity> A launch(Class<A> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The list once its three rows are laid out. */
    public static RecyclerView rows(Activity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.rvRingTones);
        AppHost.idleUntil(() -> rv.findViewHolderForAdapterPosition(2) != null);
        return rv;
    }

    public static List<String> events(String name) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Matches the name followed by " {", so an event such as RingToneListActivityX is not
            // counted under RingToneListActivity.
            if (i.msg.startsWith(name + " {")) out.add(i.msg);
        }
        return out;
    }

    @Test
    public void ringtoneButtonListsTitlesLogsAndHomeCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog mainDialog = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.btnRingTone).performClick();
        RingToneActivity a = launch(RingToneActivity.class, shadowOf(main).getNextStartedActivity());
        Dialog progress = ShadowDialog.getLatestDialog();
        // A second progress dialog, distinct from the main screen's, shows that the list screen
        // starts its own load.
        assertNotSame(mainDialog, progress);
        RecyclerView rv = rows(a);
        for (int i = 0; i < 3; i++) {
            for (int id : new int[] {R.id.tvTitle, R.id.btnRingTone}) {
                TextView t = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
                assertEquals(TITLES[i], t.getText().toString());
            }
        }
        assertFalse(progress.isShowing());
        // Exactly one success=true event is logged for the launch load.
        assertEquals(1, events("RingToneListActivity").size());
        assertTrue(events("RingToneListActivity").get(0).contains("success=true"));
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineMakesNoCallAndLeavesListEmpty() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager s = shadowOf(cm);
        // The active network is captured before it is cleared, so onLost receives the same Network
        // object.
        Network n = cm.getActiveNetwork();
        s.setActiveNetworkInfo(null);
        AppHost.idleUntil(() -> !s.getNetworkCallbacks().isEmpty());
        for (ConnectivityManager.NetworkCallback cb : s.getNetworkCallbacks()) cb.onLost(n);
        shadowOf(Looper.getMainLooper()).idle();
        RingToneActivity a = launch(RingToneActivity.class, null);
        // Offline there is no progress dialog, no rows and no analytics event, so no call was
        // made.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rvRingTones)).getChildCount());
        assertTrue(events("RingToneListActivity").isEmpty());
    }

    @Test
    public void emptyAnswerReplacesRows() throws Exception {
        RingToneActivity a = launch(RingToneActivity.class, null);
        RecyclerView rv = rows(a);
        // An empty data array must clear the three rows; the event count of 2 shows that the
        // launch load and this answer each log one event.
        new ApiSuccessListener(a, (RingtoneListAdapter) rv.getAdapter())
                .onSuccess(new Gson().fromJson("{\"data\":[]}", RingtoneEntity.class));
        AppHost.idleUntil(() -> rv.getChildCount() == 0);
        assertEquals(0, rv.getChildCount());
        assertEquals(2, events("RingToneListActivity").size());
    }

    @Test
    public void failedCallOrErrorStatusLogsFalseWithMessage() throws Exception {
        RingToneActivity a = launch(RingToneActivity.class, null);
        rows(a);
        // The first base targets port 1 on the loopback address, and the second is a path the
        // server answers with 404. The Retrofit client is rebuilt with each base so the real
        // progress handler and failure listener run against it.
        for (String base : new String[] {"http://127.0.0.1:1/", AppHost.boot() + "missing/"}) {
            new ProgressCallHandler(a)
                    .handleCall(RetrofitClient.ringToneRetrofit.newBuilder().baseUrl(base).build()
                            .create(RingtoneService.class).getRingtones())
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, new ApiFailureListener(a));
            Dialog progress = ShadowDialog.getLatestDialog();
            // Waits for the handler to close its progress dialog, then runs the looper so the
            // failure listener logs its event.
            AppHost.idleUntil(() -> !progress.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first check only needs a failure entry, while the second needs the HTTP 404 status
        // text in the message.
        assertTrue(events("RingToneListActivity").toString().contains("success=false : "));
        assertTrue(events("RingToneListActivity").toString().contains("success=false : HTTP 404"));
    }
}
