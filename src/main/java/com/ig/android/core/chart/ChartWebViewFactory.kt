/*
 * Builds a ChartWebView that is already loading a chart. Client data and configs become
 * ChartParameters, which go with a JsonMapper and the StreamFacade into the EventHandlersFactory
 * the view uses to wire its JavaScript handlers. The view then loads the URL with the security
 * header from HeadersFactory. Each call creates a new view and event processor.
 */
package com.ig.android.core.chart

import android.content.Context
import android.os.Handler

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ig.android.core.chart.configuration.ChartConfig
import com.ig.android.core.chart.configuration.TrackingConfig
import com.ig.android.core.chart.data.ClientInfo
import com.ig.android.core.chart.interop.JavascriptEventProcessor
import com.ig.android.core.chart.interop.handler.EventHandlersFactory
import com.ig.android.core.chart.streaming.StreamFacade
import com.ig.android.core.chart.util.JsonMapper

internal class ChartWebViewFactory(
    private val context: Context,
    private val streamFacade: StreamFacade,
    private val chartParametersFactory: ChartParametersFactory,
    private val headersFactory: HeadersFactory
) {

    /**
     * Uses new default parameter and header factories.
     */
    constructor(context: Context, streamFacade: StreamFacade) : this(
        context,
        streamFacade,
        ChartParametersFactory(),
        HeadersFactory()
    )

    fun createChartWebView(
        url: String,
        clientInfo: ClientInfo,
        chartConfig: ChartConfig,
        trackingConfig: TrackingConfig,
        chartsTracker: ChartsTracker
    ): ChartWebView {
        val chartParameters = chartParametersFactory.createChartParameters(
            url,
            clientInfo,
            chartConfig,
            trackingConfig
        )
        val headers = headersFactory.createHeaders(clientInfo)


        val eventHandlersFactory = EventHandlersFactory(
            JsonMapper(),
            chartParameters,
            streamFacade
        )

        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread, as
        // creating a WebView already requires.
        val webView = ChartWebView(
            context,
            eventHandlersFactory,
            JavascriptEventProcessor(Handler()),
            chartsTracker,
            streamFacade
        )

        // Notifies the AppDynamics agent of the load before it starts.
        InstrumentationCallbacks.loadUrlCalled(webView)
        webView.loadUrl(url, headers)
        return webView
    }
}
