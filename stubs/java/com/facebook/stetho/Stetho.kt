// Stand-in for Stetho (not served here): initializing does nothing.
package com.facebook.stetho

import android.content.Context

object Stetho {
    @JvmStatic
    fun initializeWithDefaults(context: Context) {}
}
