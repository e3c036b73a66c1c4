/*
 * Logs native ad load failures under the tag loadNative with the error's response info; the other
 * AdListener callbacks keep their defaults.
 */
package app.ui.more;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdErrorListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("loadNative", "Error " + adError.getResponseInfo());
    }
}
