/*
 * Listener for Mobile Ads initialization that prints the completion status string to standard
 * output without a trailing newline; one shared INSTANCE is created in the static block.
 */
package com.lanlatra.money.wallpaper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitCallback implements OnInitializationCompleteListener {
    public static final MobileAdsInitCallback INSTANCE;

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        String message = "MobileAds.initialize " + it.toString();
        System.out.print(message);
    }

    static {
        INSTANCE = new MobileAdsInitCallback();
    }
}
