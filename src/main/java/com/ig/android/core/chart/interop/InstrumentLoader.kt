package com.ig.android.core.chart.interop

import com.ig.android.core.chart.data.ChartInstrument
import com.ig.android.core.chart.data.OutgoingInteropEvent.CHART_INSTRUMENT

/**
 * Holds the chart instrument until the web app reports it has loaded, then forwards every later
 * change straight away.
 */
internal class InstrumentLoader(private val sender: OutgoingEventSender) {
    private var instrument: ChartInstrument? = null
    private var loaded = false

    /**
     * Each field is wrapped in single quotes, with backslashes and quotes in the value escaped so
     * the generated script argument list stays intact.
     */
    private fun formatInstrument(instrument: ChartInstrument) =
        "${quote(instrument.name)}, ${quote(instrument.instrumentVersion)}, ${quote(instrument.delayTime)}"

    private fun quote(value: Any?) =
        "'" + value.toString().replace("\\", "\\\\").replace("'", "\\'") + "'"

    private fun sendInstrument(instrument: ChartInstrument) {
        sender.send(CHART_INSTRUMENT with formatInstrument(instrument))
    }

    /**
     * Sends exactly once on load; with no instrument set yet, a placeholder named "null" is sent
     * instead.
     */
    fun markLoaded() {
        loaded = true
        sendInstrument(instrument ?: ChartInstrument("null"))
    }

    /**
     * Before load the instrument is only stored; markLoaded sends the latest one, so earlier
     * values are dropped.
     */
    fun setInstrument(chartInstrument: ChartInstrument) {
        this.instrument = chartInstrument
        if (loaded) {
            sendInstrument(chartInstrument)
        }
    }

}
