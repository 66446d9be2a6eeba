package com.ig.android.core.analytics.trackers.appsflyer

import android.app.Activity
import android.app.Application
import com.adobe.mobile.Visitor
import com.appsflyer.AppsFlyerLib
import com.ig.android.core.analytics.data.HardwareData

internal class AppsFlyerDelegate (hardwareData: HardwareData,
                                  private val appsFlyerSetup: AppsFlyerSetup,
                                  private val application: Application) {
    private val appsFlyerLib = AppsFlyerLib.e()

    val customerUserId: String?

    init {
        // The Android ID is used as the customer user id only when it is present and non-empty;
        // otherwise customerUserId stays null and nothing is sent to the SDK.
        val androidId = hardwareData.androidId
        if (androidId!= null
                && androidId.isNotEmpty()) {
            this.customerUserId = androidId
            this.appsFlyerLib.a(androidId)
            // The marketing cloud id is attached only after a customer user id is set, and is
            // skipped when it is null.
            val marketingCloudId = Visitor.getMarketingCloudId()
            if (marketingCloudId != null) {
                this.appsFlyerLib.a(mapOf("marketingCloudID" to marketingCloudId))
            }
        } else {
            this.customerUserId = null
        }
    }

    fun trackAppLaunch(activity: Activity) {
        this.appsFlyerLib.a(activity)
    }

    fun setConversionListener(conversionListener: AppsFlyerInstallConversionListener) {
        this.appsFlyerLib.a(application.applicationContext, conversionListener)
    }

    fun start() {
        this.appsFlyerLib.a(application, appsFlyerSetup.appsFlyerKey)
    }
}
