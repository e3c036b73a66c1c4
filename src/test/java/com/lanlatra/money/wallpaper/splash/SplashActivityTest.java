/*
 * Tests the splash screen's timed hand-off to MainActivity, its spinning image, back handling and
 * in-app update outcomes. Every test builds a fresh SplashActivity after AppHost.boot. Time moves
 * only through idle, which advances the paused main looper, so a delay of about three seconds can
 * be bracketed between 2900 and 3100 ms. The update listeners are given AppUpdateInfo values
 * directly.
 */
package com.lanlatra.money.wallpaper.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.splash.update.FlexibleUpdateListener;
import app.splash.update.ImmediateUpdateListener;
import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    SplashActivity splash;

    @Before
    public void launch() throws Exception {
        AppHost.boot();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertOpensMain() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private AppUpdateInfo info(FakeAppUpdateManager manager) {
        return manager.getAppUpdateInfo().getResult();
    }

    @Test
    public void opensMainActivityAfterThreeSeconds() {
        // 2900 ms is before the navigation delay and 2900 + 200 = 3100 ms is past it, so the start
        // happens between the two checks.
        idle(2900);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(200);
        assertOpensMain();
    }

    @Test
    public void splashImageTurnsWithTheAnimation() {
        idle(1000);
        idle(1000);
        // The rotation is read after two seconds and again after three, and must grow while
        // staying under 3600.
        float early = splash.findViewById(R.id.imgSplash).getRotation();
        idle(1000);
        float later = splash.findViewById(R.id.imgSplash).getRotation();
        assertTrue(early > 0 && later > early && later < 3600);
    }

    @Test
    public void backClosesTheSplashAndNothingOpensAfter() {
        // Back sets backPressed and finishes the activity; neither the pending navigation nor a
        // fresh scheduleNavigation call may start MainActivity afterwards.
        splash.onBackPressed();
        assertTrue(splash.backPressed);
        assertTrue(splash.isFinishing());
        idle(3100);
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.scheduleNavigation();
        idle(3100);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void cancelledUpdateGoesOnAndFailedUpdateAsksAgain() {
        // Cancelling the update under request code 1001 lets the splash go on to MainActivity
        // after the usual delay.
        splash.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        idle(3100);
        assertOpensMain();
        idle(3100);
        assertNull(shadowOf(splash).getNextStartedActivity()); // once, though onCreate posted too
        // Any other result code is logged under the tag onActivityResult: with the code at the end
        // of the message.
        splash.onActivityResult(1001, 1, null);
        assertTrue(ShadowLog.getLogsForTag("onActivityResult:").get(0).msg.endsWith("==> 1"));
    }

    @Test
    public void onlyAnUpdateInProgressRestartsTheFlow() {
        PendingIntent flow = PendingIntent.getActivity(splash, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // The two infos differ only in the third argument; only the second makes
        // ImmediateUpdateListener launch the update flow with request code 1001, while the first
        // starts nothing.
        new ImmediateUpdateListener(splash).onSuccess(AppUpdateInfo.a("p", 2, 2, 0, null, 0, 0, 0, 0, 0, flow, flow, flow, flow));
        assertNull(shadowOf(splash).getLastIntentSenderRequest());
        new ImmediateUpdateListener(splash).onSuccess(AppUpdateInfo.a("p", 2, 3, 0, null, 0, 0, 0, 0, 0, flow, flow, flow, flow));
        assertEquals(1001, shadowOf(splash).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void availableFlexibleUpdateStartsElseSplashGoesOn() {
        FakeAppUpdateManager manager = new FakeAppUpdateManager(splash);
        // An available flexible update launches its flow with request code 1001 and keeps the
        // splash open; with no update, the listener lets the timed hand-off to MainActivity go
        // ahead.
        manager.setUpdateAvailable(2);
        new FlexibleUpdateListener(splash).onSuccess(info(manager));
        assertEquals(1001, shadowOf(splash).getLastIntentSenderRequest().requestCode);
        assertFalse(splash.isFinishing());

        manager.setUpdateNotAvailable();
        new FlexibleUpdateListener(splash).onSuccess(info(manager));
        idle(3100);
        assertOpensMain();
    }
}
