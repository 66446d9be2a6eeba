/*
 * Exposes build flags, version and device details behind an interface; only deepLinkScheme may be
 * null.
 */
package com.ig.android.core.base

interface BuildConfigWrapper {
    val isStaging: Boolean
    val isDebuggable: Boolean
    val model: String
    val versionName: String
    val versionCode: Int
    val osVersion: String
    val applicationId: String
    val prefilledUsername: String
    val prefilledPassword: String
    val deepLinkScheme: String?
    val manufacturer: String
}
