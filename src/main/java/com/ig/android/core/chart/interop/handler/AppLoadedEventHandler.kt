/*
 * Answers the page's app-loaded event with a fixed startup sequence of outgoing events: user,
 * device, optional tracking, SSO token, theme, instrument, size, feature changes and request time.
 * After handling once it removes itself from the event processor, so a later app-loaded event goes
 * to other handlers or is logged as unhandled. Any other event returns false and sends nothing.
 */
package com.ig.android.core.chart.interop.handler

import com.ig.android.core.chart.configuration.TrackingConfig
import com.ig.android.core.chart.data.IncomingInteropEvent
import com.ig.android.core.chart.data.OutgoingInteropEvent.APP_DEVICE
import com.ig.android.core.chart.data.OutgoingInteropEvent.APP_THEME
import com.ig.android.core.chart.data.OutgoingInteropEvent.APP_USER
import com.ig.android.core.chart.data.OutgoingInteropEvent.CHART_ADD_FEATURE
import com.ig.android.core.chart.data.OutgoingInteropEvent.CHART_FULLSCREEN
import com.ig.android.core.chart.data.OutgoingInteropEvent.CHART_REMOVE_FEATURE
import com.ig.android.core.chart.data.OutgoingInteropEvent.CHART_REQUESTED
import com.ig.android.core.chart.data.OutgoingInteropEvent.SSO_SET
import com.ig.android.core.chart.data.OutgoingInteropEvent.TRACKING_START
import com.ig.android.core.chart.data.ChartParameters
import com.ig.android.core.chart.interop.InstrumentLoader
import com.ig.android.core.chart.interop.JavascriptEventProcessor
import com.ig.android.core.chart.interop.OutgoingEventSender
import com.ig.android.core.chart.util.JsonMapper

import java.util.Locale

internal class AppLoadedEventHandler(
    private val sender: OutgoingEventSender,
    private val parameters: ChartParameters,
    private val mapper: JsonMapper,
    private val eventProcessor: JavascriptEventProcessor,
    private val instrumentLoader: InstrumentLoader,
    private val currentTime: () -> Long
) : InteropEventHandler {

    private fun sendTrackingStart(
        sender: OutgoingEventSender,
        config: TrackingConfig
    ) {
        // Disabled sends nothing, so TRACKING_START is left out of the sequence entirely.
        when (config) {
            is TrackingConfig.Enabled -> {
                // Builds the two-argument list, so an appName of Charts gives 'Charts', followed
                // by the tracking data as JSON.
                val s = String.format(
                    Locale.US, "'%s', %s", config.appName, mapper.toJson(config.trackingData)
                )
                sender.send(TRACKING_START with s)
            }

            is TrackingConfig.Disabled -> {
                /* no-op */
            }
        }
    }

    override fun handle(event: String): Boolean = IncomingInteropEvent.APP_LOADED.matches(event).also {
        // This non-local return leaves handle at once with false, so the run block is reached only
        // for a matching event.
        if (!it) return false
    }.run {
        val chartConfig = parameters.chartConfig
        // Read before any send, so CHART_REQUESTED reports when handling started rather than when
        // that event went out.
        val requestedTime = currentTime().toString()
        val trackingConfig = parameters.trackingConfig
        sender.send(APP_USER with mapper.toJson(parameters.clientInfoPayload))
        sender.send(APP_DEVICE with mapper.toJson(parameters.deviceInfo))
        sendTrackingStart(sender, trackingConfig)
        sender.send(SSO_SET with parameters.ssoToken)
        sender.send(APP_THEME with chartConfig.theme)
        // Sends the stored instrument, or a placeholder named null if none was set, and from now
        // on setInstrument sends each new instrument at once.
        instrumentLoader.markLoaded()
        sender.send(CHART_FULLSCREEN with chartConfig.chartSize.value.toString())
        chartConfig.addedFeatures.forEach {
            sender.send(CHART_ADD_FEATURE with it.eventName)
        }
        chartConfig.removedFeatures.forEach {
            sender.send(CHART_REMOVE_FEATURE with it.eventName)
        }
        sender.send(CHART_REQUESTED with requestedTime)
        // Removing itself during dispatch leaves the processor's current iteration undisturbed,
        // because its handler set is copy-on-write.
        eventProcessor.removeHandler(this@AppLoadedEventHandler)

        return true
    }

}
