/*
 * Names a chart instrument; the version defaults to the text "null", not a null reference, and
 * delay to 0.
 */
package com.ig.android.core.chart.data

data class ChartInstrument(
    val name: String,
    val instrumentVersion: String = "null",
    val delayTime: Int = 0
)
