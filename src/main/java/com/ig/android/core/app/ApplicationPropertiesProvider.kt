/*
 * Builds a new ApplicationProperties on each call from three sources: the app_type string
 * resource, the IG_GROUP vendor constant and BuildConfigWrapper's version name.
 */
package com.ig.android.core.app

import android.content.res.Resources
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.network.UserAgent
import com.ig.core.session.info.ApplicationProperties
import javax.inject.Inject

class ApplicationPropertiesProvider @Inject internal constructor(private val resources: Resources, private val buildConfigWrapper: BuildConfigWrapper) {
    fun getApplicationProperties(): ApplicationProperties {
        val appType = resources.getString(R.string.app_type)
        val vendor = UserAgent.Vendor.IG_GROUP.vendor
        val versionName = buildConfigWrapper.versionName
        // The constructor is positional, so the order must stay type, vendor, version.
        return ApplicationProperties(appType, vendor, versionName)
    }
}
