/*
 * Wraps the AppsFlyerLib singleton. Construction tags the library with a customer user ID taken
 * from the device's Android ID, and each method then forwards one call to the library. Listener
 * registration uses the application context, and starting uses the setup's key.
 */
package com.ig.android.core.analytics.trackers.appsflyer

import android.app.Activity
import android.app.Application
import com.adobe.mobile.Visitor
import com.appsflyer.AppsFlyerLib
import com.ig.android.core.analytics.data.HardwareData

internal class AppsFlyerDelegate (hardwareData: HardwareData,
                                  private val appsFlyerSetup: AppsFlyerSetup,
                                  private val application: Application) {
    private val appsFlyerLib = AppsFlyerLib.getInstance()

    val customerUserId: String?

    init {
        val androidId = hardwareData.androidId
        // A null or empty Android ID leaves customerUserId null and skips both the customer ID and
        // the marketing cloud ID.
        if (androidId!= null
                && androidId.isNotEmpty()) {
            this.customerUserId = androidId
            this.appsFlyerLib.setCustomerUserId(androidId)
            val marketingCloudId = Visitor.getMarketingCloudId()
            if (marketingCloudId != null) {
                this.appsFlyerLib.setAdditionalData(hashMapOf<String, Any>("marketingCloudID" to marketingCloudId))
            }
        } else {
            this.customerUserId = null
        }
    }

    fun trackAppLaunch(activity: Activity) {
        this.appsFlyerLib.sendDeepLinkData(activity)
    }

    fun setConversionListener(conversionListener: AppsFlyerInstallConversionListener) {
        this.appsFlyerLib.registerConversionListener(application.applicationContext, conversionListener)
    }

    fun removeConversionListener() {
        this.appsFlyerLib.unregisterConversionListener()
    }

    fun start() {
        this.appsFlyerLib.startTracking(application, appsFlyerSetup.appsFlyerKey)
    }
}
