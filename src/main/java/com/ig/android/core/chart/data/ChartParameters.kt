/*
 * Module-internal bundle that joins the chart and tracking settings with client and device
 * details, a token and a URL into one value.
 */
package com.ig.android.core.chart.data

import com.ig.android.core.chart.configuration.ChartConfig
import com.ig.android.core.chart.configuration.TrackingConfig

/**
 * As a data class, equality and copy span all six fields.
 */
internal data class ChartParameters(
    val url: String,
    val clientInfoPayload: ClientInfoPayload,
    val deviceInfo: DeviceInfo,
    val ssoToken: String,
    val chartConfig: ChartConfig,
    val trackingConfig: TrackingConfig
)
