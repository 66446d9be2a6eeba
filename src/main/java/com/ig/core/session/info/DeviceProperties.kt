/*
 * Immutable device description; only the network operator name may be null.
 */
package com.ig.core.session.info

data class DeviceProperties(
    val networkOperatorName: String?,
    val deviceType: String,
    val deviceOsName: String,
    val deviceOsVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String
)
