/*
 * Status event sent to the page when the streaming connection drops.
 */
@file:JvmName("ChartWebViewKt")

package com.ig.android.core.chart

import com.ig.android.core.chart.data.OutgoingInteropEvent

internal val disconnectedStatus = OutgoingInteropEvent.STREAMING_STATUS.with("DISCONNECTED")
