/*
 * A shared listener passed to MobileAds.initialize; when initialization finishes, it logs the
 * status at error level under the AdInit tag.
 */
package com.lanlatra.money.wallpaper.more;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * The single instance is created in the static block and reused by MoreActivity.
     */
    public static final AdInitListener INSTANCE;

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.e("AdInit", initializationStatus.toString());
    }

    public AdInitListener() {
    }

    static {
        INSTANCE = new AdInitListener();
    }
}
