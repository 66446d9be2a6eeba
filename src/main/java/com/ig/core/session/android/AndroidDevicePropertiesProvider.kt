/*
 * Collects device details for the session from Android build constants, the telephony service and
 * the screen configuration, and returns them as DeviceProperties.
 */
package com.ig.core.session.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import com.ig.core.session.info.DeviceProperties
import com.ig.core.session.info.DevicePropertiesProvider

class AndroidDevicePropertiesProvider(private val context: Context) : DevicePropertiesProvider {

    /**
     * Every read builds a new DeviceProperties with nothing cached. The manufacturer joins brand
     * and manufacturer with a hyphen, and the OS name is the build codename.
     */
    override val deviceProperties: DeviceProperties
        get() = DeviceProperties(
            networkOperatorName = getCarrierName(),
            deviceType = getDeviceType(),
            deviceOsName = Build.VERSION.CODENAME,
            deviceOsVersion = Build.VERSION.RELEASE,
            deviceManufacturer = "${Build.BRAND}-${Build.MANUFACTURER}",
            deviceModel = Build.MODEL
        )

    /**
     * Returns null when the telephony service is unavailable; the annotation silences lint's
     * permission check.
     */
    @SuppressLint("MissingPermission")
    private fun getCarrierName(): String? {
        val telephonyManager: TelephonyManager? =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephonyManager?.networkOperatorName
    }

    private fun getDeviceType(): String {
        // Masking keeps just the size bits, so large and extra-large screens give "tablet", while
        // small, normal or undefined sizes give "phone".
        val screenLayoutSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return when (screenLayoutSize) {
            Configuration.SCREENLAYOUT_SIZE_LARGE,
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "tablet"
            else -> "phone"
        }
    }
}
