// Stand-in for Google Mobile Ads' initialization types (not served here).
package com.google.android.gms.ads.initialization

class InitializationStatus {
    override fun toString() = "InitializationStatus(stand-in, no adapters)"
}

interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
