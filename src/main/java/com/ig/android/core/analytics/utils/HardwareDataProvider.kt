/*
 * Looks up the Android ID through the given ContentResolver on the first read of hardwareData and
 * wraps it in HardwareData. Later reads return the cached value.
 */
package com.ig.android.core.analytics.utils

import android.content.ContentResolver
import android.provider.Settings
import com.ig.android.core.analytics.data.HardwareData

class HardwareDataProvider internal constructor(private val contentResolver: ContentResolver) {

    val hardwareData: HardwareData by lazy {
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        HardwareData(
            androidId = androidId
        )
    }
}
