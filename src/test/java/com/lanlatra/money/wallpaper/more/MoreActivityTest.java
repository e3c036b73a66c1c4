/*
 * Tests the More screen reached from the main menu. The setting item starts MoreActivity. Each of
 * its three link buttons starts a Custom Tabs view intent for its URL string, with the session,
 * toolbar colour, title, share item, instant apps and referrer extras set. Ads initialise, and the
 * toolbar home item navigates up to MainActivity. UpShadow replaces Activity.navigateUpTo for
 * every test in this class so the up intent can be captured.
 */
package com.lanlatra.money.wallpaper.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MoreActivityTest.UpShadow.class)
public class MoreActivityTest {
    /**
     * Common prefix of the Custom Tabs extra keys the test reads, as in P + "SESSION".
     */
    static final String P = "android.support.customtabs.extra.";

    /** Robolectric's system side ignores navigateUpTo (a device finishes the activity): record the call. */
    @Implements(Activity.class)
    public static class UpShadow extends ShadowActivity {
        /**
         * Static and never reset, so a value can survive from an earlier test in the same JVM.
         */
        static Intent up;

        @Implementation
        protected boolean navigateUpTo(Intent i) {
            up = i;
            // Returns true as if the system had handled the navigation.
            return true;
        }
    }

    @Before
    public void boot() throws Exception {
        standin.AppHost.boot();
    }

    @Test
    public void settingOpensMoreWhoseLinksStartCustomTabsAndHomeGoesUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_setting));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, next).setup().get();

        Toolbar bar = more.findViewById(R.id.toolbarMore);
        assertEquals("More", bar.getTitle());
        assertNotNull(bar.getNavigationIcon());
        // buttons and urls are parallel arrays: index i pairs a button with the string resource
        // its tab must open.
        int[] buttons = {R.id.btnDeclaimer, R.id.btnContactUs, R.id.btnPrivacyPolicy};
        int[] urls = {R.string.disclaimer, R.string.contact_form, R.string.url_privacy_policy};
        for (int i = 0; i < 3; i++) {
            more.findViewById(buttons[i]).performClick();
            Intent tab = shadowOf(more).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals(more.getString(urls[i]), tab.getDataString());
            Bundle x = tab.getExtras();
            // Only the presence of the session key is checked, not its value.
            assertTrue(x.containsKey(P + "SESSION"));
            assertEquals(more.getColor(R.color.colorPrimary), x.getInt(P + "TOOLBAR_COLOR"));
            assertEquals(1, x.getInt(P + "TITLE_VISIBILITY"));
            assertTrue(x.getBoolean(P + "SHARE_MENU_ITEM"));
            assertTrue(x.getBoolean(P + "EXTRA_ENABLE_INSTANT_APPS"));
            assertEquals(Uri.parse("android-app://" + more.getPackageName()), x.getParcelable(Intent.EXTRA_REFERRER));
        }
        // Ads stand-in: init completes and the native request ends in "no fill" (the banner stand-in does nothing).
        assertFalse(ShadowLog.getLogsForTag("AdInit").isEmpty());
        assertEquals("Error null", ShadowLog.getLogsForTag("loadNative").get(0).msg);

        // Home must go through navigateUpTo with an intent for MainActivity, which UpShadow
        // records.
        assertTrue(shadowOf(more).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), UpShadow.up.getComponent().getClassName());
    }
}
