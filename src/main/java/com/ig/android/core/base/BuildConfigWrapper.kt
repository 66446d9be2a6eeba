package com.ig.android.core.base

/**
 * Lets code read build settings through an interface so they can be swapped in tests.
 */
interface BuildConfigWrapper {
    val isStaging: Boolean
    val isDebuggable: Boolean
    val model: String
    val versionName: String
    val versionCode: Int
    val buildType: String
    val applicationId: String
    val buildDate: String
    val baseUrl: String
    val deepLinkScheme: String?
    val apiKey: String
}
