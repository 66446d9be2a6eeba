/*
 * Each constant names a preferences file behind an analytics_sdk_ prefix, for example
 * analytics_sdk_appsflyer.
 */
package com.ig.android.core.analytics.utils

internal enum class StorageInstance(
    private val preferenceName: String
) {
    APPSFLYER("appsflyer");

    fun getPreferenceName() = "analytics_sdk_$preferenceName"
}
