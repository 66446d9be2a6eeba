/*
 * Builds the interop handlers that JavascriptEventProcessor dispatches to. The app-loaded handler
 * is made on its own, wired to the sender, instrument loader and processor it removes itself from;
 * the rest come as one list that turns incoming page events into stream subscriptions or
 * IncomingEvent callbacks.
 */
package com.ig.android.core.chart.interop.handler

import com.ig.android.core.chart.data.ChartParameters
import com.ig.android.core.chart.data.ChartsTrackingEvent
import com.ig.android.core.chart.data.DealProgressEvent
import com.ig.android.core.chart.data.FullScreenEvent
import com.ig.android.core.chart.data.IncomingInteropEvent.CHART_DONE
import com.ig.android.core.chart.data.IncomingInteropEvent.CHART_FULLSCREEN
import com.ig.android.core.chart.data.IncomingInteropEvent.CHART_INSTRUMENT_CHANGED
import com.ig.android.core.chart.data.IncomingInteropEvent.CHART_LOADED
import com.ig.android.core.chart.data.IncomingInteropEvent.DEAL_PROGRESS
import com.ig.android.core.chart.data.IncomingInteropEvent.STREAMING_START
import com.ig.android.core.chart.data.IncomingInteropEvent.STREAMING_STOP
import com.ig.android.core.chart.data.IncomingInteropEvent.TRACKING_EVENT
import com.ig.android.core.chart.data.StopStreamingEvent
import com.ig.android.core.chart.data.SubscriptionConfigurations
import com.ig.android.core.chart.interop.InstrumentLoader
import com.ig.android.core.chart.interop.JavascriptEventProcessor
import com.ig.android.core.chart.interop.OutgoingEventSender
import com.ig.android.core.chart.streaming.StreamFacade
import com.ig.android.core.chart.util.JsonMapper

import io.reactivex.disposables.CompositeDisposable

/**
 * Mapper, parameters and stream facade are shared by every handler built here, while per-chart
 * collaborators arrive as method arguments.
 */
internal class EventHandlersFactory(
    private val mapper: JsonMapper,
    private val chartParameters: ChartParameters,
    private val streamFacade: StreamFacade,
) {

    /**
     * Uses System.currentTimeMillis as the clock, so the CHART_REQUESTED value is wall-clock
     * milliseconds since the epoch.
     */
    fun createAppLoadedHandler(
        outgoingEventSender: OutgoingEventSender,
        instrumentLoader: InstrumentLoader,
        eventProcessor: JavascriptEventProcessor
    ) = AppLoadedEventHandler(
        outgoingEventSender,
        chartParameters,
        mapper,
        eventProcessor,
        instrumentLoader,
        System::currentTimeMillis
    )

    /**
     * Streaming-start payloads subscribe through streamFacade and add each subscription to
     * compositeDisposable, so disposing it ends those streams, while every update reaches
     * eventReceiver as ChartUpdate; streaming-stop unsubscribes by id instead. Fullscreen,
     * deal-progress and tracking payloads are parsed into their event classes and forwarded as the
     * matching IncomingEvent, chart-loaded forwards ChartLoaded with no payload, and the
     * instrument-changed and done handlers get no action, so those two events never reach
     * eventReceiver.
     */
    fun createHandlers(
        eventReceiver: (IncomingEvent) -> Unit,
        compositeDisposable: CompositeDisposable
    ): List<InteropEventHandler> = listOf(
        IncomingPayloadEventHandler(
            mapper,
            STREAMING_START,
            SubscriptionConfigurations::class.java
        ) { configurations ->
            compositeDisposable.add(streamFacade.subscribe(configurations) { update ->
                eventReceiver(IncomingEvent.ChartUpdate(update))
            })
        },
        IncomingPayloadEventHandler(
            mapper,
            STREAMING_STOP,
            StopStreamingEvent::class.java
        ) { streamFacade.unsubscribe(it.subscriptionIds) },
        IncomingPayloadEventHandler(
            mapper,
            CHART_FULLSCREEN,
            FullScreenEvent::class.java
        ) { eventReceiver(IncomingEvent.FullScreen(it.isFullscreen)) },
        IncomingPayloadEventHandler(
            mapper,
            DEAL_PROGRESS,
            DealProgressEvent::class.java
        ) { eventReceiver(IncomingEvent.DealProgress(it.state)) },
        IncomingPayloadEventHandler(
            mapper,
            TRACKING_EVENT,
            ChartsTrackingEvent::class.java
        ) { eventReceiver(IncomingEvent.TrackingEvent(it.rawEvent)) },
        IncomingEventHandler(CHART_LOADED) { eventReceiver(IncomingEvent.ChartLoaded) },
        IncomingEventHandler(CHART_INSTRUMENT_CHANGED),
        IncomingEventHandler(CHART_DONE)
    )
}
