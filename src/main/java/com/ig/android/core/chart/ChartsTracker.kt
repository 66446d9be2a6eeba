package com.ig.android.core.chart

/**
 * Gets raw tracking payloads from the chart page, unparsed.
 */
interface ChartsTracker {

    /**
     * Allows logging a tracking event
     * @param event raw event object coming from chart
     */
    fun trackEvent(event: String)
}
