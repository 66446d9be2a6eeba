package com.ig.android.core.chart.data

/**
 * These are the possible Tk events that we receive from Tk
 *  and which we will have to respond to
 */
enum class IncomingInteropEvent(private val eventKey: String) {
    APP_LOADED(eventKey = "app/loaded"),
    STREAMING_START(eventKey = "streaming/start"),
    STREAMING_STOP(eventKey = "streaming/stop"),
    CHART_FULLSCREEN(eventKey = "chart/fullscreen"),
    CHART_LOADED(eventKey = "chart/loaded"),
    DEAL_PROGRESS(eventKey = "deal/progress"),
    CHART_INSTRUMENT_CHANGED(eventKey = "chart/instrumentChanged"),
    TRACKING_EVENT(eventKey = "tracking/event"),
    CHART_DONE(eventKey = "chart/done");

    /**
     * Compares the event's key, without any "?data=" payload, case-insensitively.
     */
    fun matches(incomingEvent: String) = incomingEvent.substringBefore("?data=").equals(eventKey, ignoreCase = true)

    companion object{
        // Returns everything after the first "?data="; when that marker is absent the whole input
        // comes back unchanged, e.g. "chart/loaded" stays "chart/loaded".
        fun extractData(incomingEvent: String) = incomingEvent.substringAfter("?data=")
    }
}
