// Stand-in for Firebase Analytics (not served here): logs each event and its parameters.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle) {
        Log.i("FirebaseAnalytics", params.keySet().joinToString(", ", "$name {", "}") { "$it=${params.getString(it)}" })
    }
}
