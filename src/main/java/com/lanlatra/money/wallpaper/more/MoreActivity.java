/*
 * Builds the More screen: a toolbar whose home button shows a back arrow, and three buttons that
 * open the disclaimer, contact form and privacy policy pages through LinkClickListener. The screen
 * also shows a native ad and a banner ad. Everything is set up in initViews, and views are fetched
 * through the same lazy HashMap cache the other activities use.
 */
package com.lanlatra.money.wallpaper.more;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.lanlatra.money.wallpaper.R;

import app.wallpaper.shared.core.base.BaseActivity;
import app.ui.more.NativeAdErrorListener;
import app.ui.more.NativeAdLoadedListener;

import androidx.appcompat.app.ActionBar;

import java.util.HashMap;

public final class MoreActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void initViews() {
        this.setSupportActionBar((Toolbar) this.findCachedViewById(R.id.toolbarMore));
        // Each action bar call is guarded on its own; if no action bar is available, the title and
        // home button settings are skipped without error.
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("More");
        }

        supportActionBar = this.getSupportActionBar();
        AppCompatButton button;
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        button = (AppCompatButton) this.findCachedViewById(R.id.btnDeclaimer);
        // The indices 0, 1 and 2 must match the cases in LinkClickListener.onClick; any other
        // value would throw when the button is tapped.
        button.setOnClickListener(new LinkClickListener(0, this));
        button = (AppCompatButton) this.findCachedViewById(R.id.btnContactUs);
        button.setOnClickListener(new LinkClickListener(1, this));
        button = (AppCompatButton) this.findCachedViewById(R.id.btnPrivacyPolicy);
        button.setOnClickListener(new LinkClickListener(2, this));
        // The ads SDK is initialized before the native and banner requests below. AdInitListener
        // only logs the result, and nothing here waits for it.
        MobileAds.initialize(this, AdInitListener.INSTANCE);
        (new AdLoader.Builder(this, this.getString(R.string.cricket_more_native))).forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new NativeAdErrorListener()).withNativeAdOptions((new NativeAdOptions.Builder()).build()).build().loadAd((new AdRequest.Builder()).build());
        // A fresh request fills the banner view. It is separate from the native ad request above,
        // whose result goes to NativeAdLoadedListener or NativeAdErrorListener.
        AdRequest adRequest = (new AdRequest.Builder()).build();
        AdView adView = (AdView) this.findCachedViewById(R.id.admobMore);
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_more;
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
