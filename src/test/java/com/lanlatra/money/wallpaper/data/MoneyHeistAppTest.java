/*
 * Checks that the application object starts NetworkX at process start. NetworkX.application must
 * be the running MoneyHeistApp, and the connected flag must read true before any activity is
 * built. The test then waits for the registered network callback and reports a loss through it.
 * After the main looper runs, the flag must be false, which shows the observer is live and driven
 * by connectivity callbacks.
 */
package com.lanlatra.money.wallpaper.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

import com.rommansabbir.networkx.NetworkX;

import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MoneyHeistAppTest {

    @Test
    public void startsNetworkObservingBeforeAnyActivity() throws Exception {
        MoneyHeistApp app = (MoneyHeistApp) RuntimeEnvironment.getApplication();
        assertSame(app, NetworkX.application);
        assertEquals(Boolean.TRUE, NetworkX.isInternetConnected.getValue());

        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        AppHost.idleUntil(() -> !connectivity.getNetworkCallbacks().isEmpty());
        connectivity.getNetworkCallbacks().iterator().next().onLost(ShadowNetwork.newInstance(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, NetworkX.isInternetConnected.getValue());
    }
}
