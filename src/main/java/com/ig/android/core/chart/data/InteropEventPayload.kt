/*
 * Wraps the formatted event text that OutgoingInteropEvent.with produces.
 */
package com.ig.android.core.chart.data

data class InteropEventPayload(val body: String)
