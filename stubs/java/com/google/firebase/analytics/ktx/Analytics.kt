// Stand-in for Firebase Analytics' Kotlin extensions (not served here): one shared instance and
// a parameters builder.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val shared = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics get() = shared

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)

class ParametersBuilder {
    val bundle = Bundle()
    // Takes only String values. The ktx builder also has param overloads for Long, Double and
    // Bundle.
    fun param(key: String, value: String?) = bundle.putString(key, value)
}
