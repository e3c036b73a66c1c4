// Stand-in for Google Mobile Ads (not served here): initialize reports completion, a banner shows
// nothing, a native ad request ends in "no fill" through the AdListener.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /**
     * Calls the listener at once, inside initialize, whereas the Mobile Ads SDK reports completion
     * later.
     */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete(InitializationStatus())
}

class AdRequest {
    class Builder { fun build() = AdRequest() }
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) 
    : FrameLayout(context, attrs) {
    // No ad is ever loaded, so like an empty banner it stays empty and takes no space.
    fun loadAd(request: AdRequest) {}
}

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

data class LoadAdError(val code: Int, val message: String) {
    val responseInfo: Any? get() = null
}

class AdLoader(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(LoadAdError(3, "No fill."))
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null
        /**
         * The ad-loaded listener and the options are ignored here, unlike in the SDK builder.
         */
        fun forUnifiedNativeAd(loaded: UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(listener)
    }
}
