/*
 * Describes the running app and device for the account form. App name and channel come from string
 * resources, version from the build config, vendor and platform from fixed UserAgent constants,
 * and device type from the tablet check on resources.
 */
package com.zenmeria.onboarding.createaccount

import android.content.res.Resources
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.isTablet
import com.ig.android.core.base.network.UserAgent
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.web.DeviceInfo
import javax.inject.Inject

class DeviceInfoFactory @Inject constructor(
        private val resources: Resources,
        private val buildConfigWrapper: BuildConfigWrapper
) {

    /**
     * Recomputed on each read, so it follows the current resources; only "TABLET" or "PHONE" is
     * ever produced.
     */
    private val deviceType: String
        get() = if (resources.isTablet) "TABLET" else "PHONE"

    fun createDeviceInfo(): DeviceInfo {
        val applicationName = resources.getString(R.string.app_name)
        val channelName = resources.getString(R.string.app_type)
        val version = buildConfigWrapper.versionName
        val vendorName = UserAgent.Vendor.IG_GROUP.vendor
        val platformName = UserAgent.Platform.ANDROID.platform
        val deviceType = this.deviceType
        // Arguments follow the DeviceInfo constructor's order, which puts version before
        // channelName, unlike the order of the locals above.
        return DeviceInfo(applicationName, version, channelName, vendorName, platformName, deviceType)
    }
}
