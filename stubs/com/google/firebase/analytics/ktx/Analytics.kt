// Stand-in for the Firebase Analytics Kotlin extensions, which no registry here serves.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** A new recorder of analytics events. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics()

/** Logs the event with the parameters that block gives. */
fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Takes only String and Long values; the real builder also takes Double and Bundle values.
     */
    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)
}
