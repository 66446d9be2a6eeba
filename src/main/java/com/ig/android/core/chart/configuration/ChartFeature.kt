/*
 * Lists the chart features, each tied to a fixed string in eventName.
 */
package com.ig.android.core.chart.configuration

/**
 * Every constant's eventName is distinct, so a given string maps to at most one feature.
 */
enum class ChartFeature(val eventName: String) {
    MENU("menu"),
    INDICATOR_LABELS("indicatorLabels"),
    RESIZABLE_STUDY_VIEW("resizableStudyView"),
    FULLSCREEN_BUTTON("fullscreenButton"),
    DEALING_BUY_SELL_BUTTONS("dealingBuySellButtons"),
    DEALING_EDIT_BUTTONS("dealingEditButtons"),
    HIGH_LOW_STATS("highLowStats")
}
