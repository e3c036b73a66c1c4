/*
 * Shows the page at the intent's data URI in a WebViewFragment. Intent extras set the toolbar's
 * title, its colors and a progress tint. Without a title extra, the toolbar first shows the URL;
 * onPageLoaded then replaces it with the page title and shows the page URL as the subtitle. Both
 * the back key and the toolbar's up arrow finish the activity, with an optional exit animation
 * pair.
 */
package com.torvevex.customtabs.webview.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanlatra.money.wallpaper.R;

import app.webview.callback.PageLoadListener;
import app.webview.WebViewFragment;

import java.lang.reflect.Modifier;

public class CustomWebViewActivity extends AppCompatActivity implements PageLoadListener {

    /**
     * Assigned in onCreate; onPageLoaded relies on it already being set.
     */
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_webview);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // The intent must carry data: it is dereferenced on the no-title path and again when the
        // URL is built.
        Uri data = intent.getData();

        String toolbarTitle;
        if (intent.hasExtra("com.torvevex.customtab.extra.toolbar_title")) {
            toolbarTitle = intent.getStringExtra("com.torvevex.customtab.extra.toolbar_title");
        } else {
            // Subhead appearance for the title; applied at once if the title view already exists
            toolbar.setTitleTextAppearance(this, androidx.appcompat.R.style.TextAppearance_AppCompat_Subhead);
            toolbarTitle = data.toString();
        }

        setToolbarTitle(toolbarTitle);

        // Each color extra falls back to a color resource when absent, so callers may set any
        // subset of them.
        int toolbarColor = intent.getIntExtra("com.torvevex.customtab.extra.toolbar_color", ContextCompat.getColor(this, R.color.colorPrimary));
        toolbar.setBackgroundColor(toolbarColor);

        int toolbarTitleColor = intent.getIntExtra("com.torvevex.customtab.extra.toolbar_title_color", ContextCompat.getColor(this, R.color.colorToolbarTitleText));
        toolbar.setTitleTextColor(toolbarTitleColor);

        int toolbarSubTitleColor = intent.getIntExtra("com.torvevex.customtab.extra.toolbar_subtitle_color", ContextCompat.getColor(this, R.color.colorToolbarSubtitleText));
        toolbar.setSubtitleTextColor(toolbarSubTitleColor);

        Uri url = getIntent().getData();
        // The tint defaults to 0 when absent and is passed on to the fragment unchanged.
        int progressTint = getIntent().getIntExtra("com.torvevex.customtab.extra.progress_tint", 0);
        String urlString = url.toString();
        Fragment webViewFragment = new WebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("android.support.customtabs.extra.url", urlString);
        arguments.putInt("com.torvevex.customtab.extra.progress_tint", progressTint);
        webViewFragment.setArguments(arguments);

        // Adds the fragment to the web view container and commits the transaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int modifiers = WebViewFragment.class.getModifiers();
        // Fragments are recreated reflectively from saved state, so the class must be public, not
        // anonymous and, if nested, static; otherwise this throws IllegalStateException.
        if (WebViewFragment.class.isAnonymousClass() || !Modifier.isPublic(modifiers)
                || WebViewFragment.class.isMemberClass() && !Modifier.isStatic(modifiers)) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(WebViewFragment.class.getCanonicalName())
                    .append(" must be a public static class to be  properly recreated from instance state.").toString());
        }
        // A newly constructed fragment has id 0, so this passes; a nonzero id other than the
        // container makes it throw.
        int containerId = webViewFragment.getId();
        if (containerId != 0 && containerId != R.id.webview_container) {
            throw new IllegalStateException("Can't change container ID of fragment " + webViewFragment + ": was " + webViewFragment.getId()
                    + " now 2131231155");
        }
        // A recreated activity keeps its restored fragment
        if (savedInstanceState == null) {
            transaction.add(R.id.webview_container, webViewFragment);
        }
        // Commit still runs on recreation, with an empty transaction; the commit is carried out
        // asynchronously.
        transaction.commit();
    }

    @Override
    public void onPageLoaded(WebView webView) {
        // The title and subtitle are replaced only when the caller gave no title, so an explicit
        // title is never overwritten.
        if (!getIntent().hasExtra("com.torvevex.customtab.extra.toolbar_title")) {
            setToolbarTitle(webView.getTitle());
            toolbar.setSubtitle(webView.getUrl());
        }
    }

    public final void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onBackPressed() {
        finish();
        int[] backAnimationBundle = getIntent().getIntArrayExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE");
        // The array must hold exactly two entries, the enter and exit animation resources; any
        // other length keeps the default transition.
        if (backAnimationBundle != null && backAnimationBundle.length == 2) {
            overridePendingTransition(backAnimationBundle[0], backAnimationBundle[1]);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed so it gets the same exit animation. True is
            // returned for every item.
            onBackPressed();
        }
        return true;
    }
}
