// Stand-in for Google Mobile Ads' native ad formats (not served here).
package com.google.android.gms.ads.formats

class NativeAdOptions {
    class Builder { fun build() = NativeAdOptions() }
}

abstract class UnifiedNativeAd {
    interface OnUnifiedNativeAdLoadedListener { fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) }
}
