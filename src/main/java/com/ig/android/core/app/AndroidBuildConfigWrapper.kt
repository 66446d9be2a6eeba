/*
 * Supplies BuildConfigWrapper values. Device fields come from android.os.Build, the deep link
 * scheme comes from the generated BuildConfig, and the rest are fixed constants.
 */
package com.ig.android.core.app

import android.os.Build
import com.ig.android.core.base.BuildConfigWrapper
import javax.inject.Inject

class AndroidBuildConfigWrapper @Inject constructor() : BuildConfigWrapper{
    override val isDebuggable: Boolean = false
    override val versionName: String = "3.29"
    /**
     * Set once per instance at construction, from the device the app runs on.
     */
    override val osVersion: String = Build.VERSION.RELEASE
    /**
     * This is the only nullable property, so consumers must handle a missing scheme.
     */
    override val deepLinkScheme: String? = BuildConfig.DEEP_LINK_SCHEME
    override val prefilledPassword: String = ""
    override val manufacturer: String = Build.MANUFACTURER
    override val isStaging: Boolean = false
    override val applicationId: String = "com.zenmeria.android.cfd"
    override val model: String = Build.MODEL
    override val prefilledUsername: String = ""
    override val versionCode: Int = 420290
}
