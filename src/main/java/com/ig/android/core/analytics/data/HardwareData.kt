package com.ig.android.core.analytics.data

/**
 * Data class representing hardware-level information.
 *
 * @property androidId Unique ID of the Android device, if available.
 */
data class HardwareData(val androidId: String?)
