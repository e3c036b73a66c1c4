/*
 * A click handler that opens one of three URLs, each taken from a string resource, in a custom
 * tab; the index given at construction picks which one.
 */
package com.lanlatra.money.wallpaper.more;

import android.view.View;

import com.lanlatra.money.wallpaper.R;

import app.customtab.CustomTabLauncher;

public final class LinkClickListener implements View.OnClickListener {
    public final int index;
    /**
     * This is held as Object and cast to MoreActivity on every click, so a listener built with any
     * other object fails with a ClassCastException when tapped.
     */
    public final Object activity;

    @Override
    public final void onClick(View v) {
        switch(index) {
            case 0:
                new CustomTabLauncher((MoreActivity) this.activity).launchUrl(((MoreActivity) this.activity).getString(R.string.disclaimer));
                break;
            case 1:
                new CustomTabLauncher((MoreActivity) this.activity).launchUrl(((MoreActivity) this.activity).getString(R.string.contact_form));
                break;
            case 2:
                new CustomTabLauncher((MoreActivity) this.activity).launchUrl(((MoreActivity) this.activity).getString(R.string.url_privacy_policy));
                break;
            default:
                // Any index other than 0, 1 or 2 throws a NullPointerException here.
                throw null;
        }
    }

    public LinkClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }
}
