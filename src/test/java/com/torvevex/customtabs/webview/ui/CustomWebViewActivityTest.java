/*
 * Drives CustomWebViewActivity under Robolectric with an intent whose data is a page on the local
 * server that AppHost.boot starts, and checks the toolbar, progress bar, refresh, restore and exit
 * paths. open launches the activity, checks the WebViewFragment in R.id.webview_container and its
 * WebView, stores them in act and web, and returns the toolbar. finish relies on those fields, so
 * each test calls open first. finish plays the end of the page load by calling the WebViewClient's
 * onPageFinished itself.
 */
package com.torvevex.customtabs.webview.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.webview.WebViewFragment;
import com.lanlatra.money.wallpaper.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewActivityTest {
    /**
     * X prefixes the activity's own extra keys, as in X + "toolbar_title". The tests put an int
     * array under EXIT, and the first test expects its two anim ids back as the pending enter and
     * exit transition.
     */
    static final String X = "com.torvevex.customtab.extra.", EXIT = "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE";
    String url;
    CustomWebViewActivity act;
    WebView web;

    @Before
    public void boot() throws Exception {
        url = standin.AppHost.boot() + "page";
    }

    Toolbar open(Intent i) {
        // setData replaces any data on the intent, so every launch here opens url. setup runs
        // create, start and resume, so the fragment is attached before the lookup below.
        act = Robolectric.buildActivity(CustomWebViewActivity.class, i.setData(Uri.parse(url))).setup().get();
        WebViewFragment f = (WebViewFragment) act.getSupportFragmentManager().findFragmentById(R.id.webview_container);
        assertEquals(url, f.getArguments().getString("android.support.customtabs.extra.url"));
        // getInt also gives 0 when the key is absent, so this holds whether the fragment got no
        // tint or a zero one. Neither test passes a tint.
        assertEquals(0, f.getArguments().getInt(X + "progress_tint"));
        web = f.webView;
        // The shadow only records loadUrl, so this shows the fragment asked for url, not that the
        // page arrived.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        return act.findViewById(R.id.toolbar);
    }

    void finish(String page) {
        View bar = act.findViewById(R.id.progressbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The shadow never finishes a load by itself, so the registered client is called directly.
        // The bar must be visible before the call and gone after it.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void loadsUrlFollowsPageTitleAndBackAppliesExitAnimation() {
        Toolbar t = open(new Intent().putExtra(EXIT, new int[] {android.R.anim.fade_in, android.R.anim.fade_out}));
        assertEquals(url, t.getTitle());
        assertNull(t.getSubtitle());
        TextView title = (TextView) t.getChildAt(0);
        assertEquals(act.getColor(R.color.colorToolbarTitleText), title.getCurrentTextColor());
        // Expects 16 sp in pixels: with scaledDensity 1.0 that is 16 px, with 2.0 it is 32 px. The
        // 0.01 tolerance absorbs float rounding.
        assertEquals(16 * act.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01);
        assertEquals(act.getColor(R.color.colorPrimary), ((ColorDrawable) t.getBackground()).getColor());

        finish(url);
        // With no title extra, the title stays the URL, and once the page finishes the URL also
        // shows as subtitle. In the second test, which has a title extra, the subtitle stays null.
        assertEquals(url, t.getTitle());
        assertEquals(url, t.getSubtitle());
        ShadowWebView sw = shadowOf(web);
        // Counting before and after shows that onRefresh triggers exactly one WebView reload.
        int reloads = sw.getReloadInvocations();
        ((WebViewFragment) act.getSupportFragmentManager().findFragmentById(R.id.webview_container)).onRefresh();
        assertEquals(reloads + 1, sw.getReloadInvocations());

        android.os.Bundle saved = new android.os.Bundle(); // as when the activity is recreated
        // A separate instance is built only to fill saved. The next line then creates the activity
        // from that state, as the system would after recreation.
        Robolectric.buildActivity(CustomWebViewActivity.class, act.getIntent()).setup().saveInstanceState(saved);
        act = Robolectric.buildActivity(CustomWebViewActivity.class, act.getIntent()).setup(saved).get();
        // Exactly one fragment after the restore shows the activity does not add a second
        // WebViewFragment on top of the restored one.
        assertEquals(1, act.getSupportFragmentManager().getFragments().size());
        act.onBackPressed();
        assertTrue(act.isFinishing());
        ShadowActivity s = shadowOf(act);
        assertEquals(android.R.anim.fade_in, s.getPendingTransitionEnterAnimationResourceId());
        assertEquals(android.R.anim.fade_out, s.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void titleExtraAndColoursKeptAndHomeIgnoresBadAnimation() {
        Toolbar t = open(new Intent().putExtra(X + "toolbar_title", "Docs").putExtra(X + "toolbar_color", 0xFF112233)
                .putExtra(X + "toolbar_title_color", 0xFF445566).putExtra(X + "toolbar_subtitle_color", 0xFF778899)
                .putExtra(EXIT, new int[] {android.R.anim.fade_in}));
        // Both colours are full-alpha ARGB ints, and the toolbar uses them unchanged.
        assertEquals(0xFF112233, ((ColorDrawable) t.getBackground()).getColor());
        assertEquals(0xFF445566, ((TextView) t.getChildAt(0)).getCurrentTextColor());
        finish(url);
        assertEquals("Docs", t.getTitle());
        assertNull(t.getSubtitle());

        // clickMenuItem returns true only when the item was handled, here by finishing the
        // activity.
        assertTrue(shadowOf(act).clickMenuItem(android.R.id.home));
        assertTrue(act.isFinishing());
        // The one-element EXIT array leads to no transition, so the shadow keeps its -1 default.
        assertEquals(-1, shadowOf(act).getPendingTransitionEnterAnimationResourceId()); // none set
    }
}
