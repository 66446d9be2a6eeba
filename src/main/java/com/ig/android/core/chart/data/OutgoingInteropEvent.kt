package com.ig.android.core.chart.data

/**
 * These are the possible events that Tk can respond to and
 *  let us know if they were received or if they are completed
 */
enum class OutgoingInteropEvent(private val eventKey: String) {
    /**
     * Keys without quotes around %s take raw JSON or literals; quoted keys take a plain string, so
     * a message holding a single quote would break the quoted form.
     */
    APP_DEVICE(eventKey = "'app/device', %s"),
    SSO_SET(eventKey = "'sso/set', '%s'"),
    APP_USER(eventKey = "'app/user', %s"),
    APP_THEME(eventKey = "'app/theme', '%s'"),
    CHART_ADD_FEATURE(eventKey = "'chart/addFeature', '%s'"),
    CHART_REMOVE_FEATURE(eventKey = "'chart/removeFeature', '%s'"),

    //request a chart from the platform
    CHART_REQUESTED(eventKey = "'chart/requested', %s"),
    CHART_FULLSCREEN(eventKey = "'chart/fullscreen', %s"),
    CHART_INSTRUMENT(eventKey = "'chart/instrument', %s"),
    STREAMING_STATUS(eventKey = "'streaming/status', '%s'"),
    STREAMING_UPDATE(eventKey = "'streaming/update', %s"),
    TRACKING_START(eventKey = "'tracking/start', %s");

    infix fun with(message: String): InteropEventPayload {

        // Fills the single %s slot, e.g. APP_THEME.with("dark") gives "'app/theme', 'dark'".
        val body = java.lang.String.format(eventKey, message)
        return InteropEventPayload(body)

    }
}
