/*
 * Display-ready signal data built by SignalDetailsRepository.
 */
package com.ig.android.core.dealing.widget.signal.model

import com.ig.android.core.dealing.data.DealDirection

/**
 * Entry, target and stop are empty strings when missing. Resistance and support are null when
 * missing. latest holds the price for the direction, or the dash.
 */
data class SignalDetails(
        val direction: DealDirection,
        val entryLevel: String,
        val latest: String,
        val targetLevel: String,
        val stopLevel: String,
        val source: String,
        val smallChartUrl: String,
        val resistanceLevel: String?,
        val supportLevel: String?,
        val analysis: List<String>?,
        val publishedTime: Long?,
        val signalDuration: SignalDuration,
        val updatedTime: Long?,
        val confidence: String?,
        val updates: List<SignalUpdate>?
)
