package com.ig.android.core.chart

import android.content.Context
import android.view.ViewManager

import com.ig.android.core.chart.configuration.ChartConfig
import com.ig.android.core.chart.configuration.TrackingConfig
import com.ig.android.core.chart.data.ClientInfo
import com.ig.android.core.chart.streaming.StreamFacade
import com.ig.android.core.chart.util.LoggerHolder
import com.ig.android.core.commons.logger.CoreSdkLogger

import io.reactivex.Single

import java.util.HashMap

/**
 * Holds one ChartWebView per tag, so several charts can be preloaded at once and reused across
 * screens.
 */
class ChartProvider internal constructor(
    private val chartWebViewFactory: ChartWebViewFactory,
    private val chartsTracker: ChartsTracker,
    coreSdkLogger: CoreSdkLogger
) {

    private var webViews: MutableMap<String, ChartWebView> = HashMap()

    constructor(
        context: Context,
        streamFacade: StreamFacade,
        chartsTracker: ChartsTracker,
        coreSdkLogger: CoreSdkLogger
    ) : this(ChartWebViewFactory(context, streamFacade), chartsTracker, coreSdkLogger)

    init {
        // Sets a process-wide logger; the latest ChartProvider created decides where every chart
        // logs.
        LoggerHolder.coreSdkLogger = coreSdkLogger
    }

    //If this view is already attached to a parent, we must first detach it from that parent before we can return it.
    private fun detachWebView(tag: String) {
        // Clearing listeners first stops callbacks into the previous host screen after the view
        // has moved.
        webViews[tag]?.let { webView ->
            webView.clearListeners()
            (webView.parent as ViewManager?)?.removeView(webView)
        }
    }

    @Suppress("RxSubscribeOnError")
    fun getChartWebView(tag: String = TAG_DEFAULT): Single<ChartWebView> {
        // Detaching runs eagerly when called, not on subscription, so the view leaves its old
        // parent even if the Single is never subscribed.
        detachWebView(tag)
        return Single.fromCallable {
            // Looked up lazily, so an unknown tag fails as an error in the Single rather than
            // throwing here.
            webViews[tag] ?: throw IllegalStateException("ChartWebView must be preload before use. Call preload() function")
        }
    }

    /**
     * Preload ChartWebView using credential provided.
     * @param clientInfo ClientInfo object containing all credential required.
     * @param url url to the chart
     * @param chartConfig [ChartConfig] the configuration of ChartApp
     * @param trackingConfig [TrackingConfig] optional tracing configuration for analytics
     * @param tag optional identifier to indicate that you need multiple ChartWebView
     * */
    fun loadChart(
        clientInfo: ClientInfo,
        url: String,
        chartConfig: ChartConfig,
        trackingConfig: TrackingConfig = TrackingConfig.Disabled,
        tag: String = TAG_DEFAULT
    ) {
        // Reloading a tag fully releases the old view before replacing it, so its stream
        // subscriptions and JS handlers do not outlive it.
        webViews[tag]?.apply {
            clearListeners()
            (parent as ViewManager?)?.removeView(this)
            release()
        }
        webViews[tag] =
            chartWebViewFactory.createChartWebView(url, clientInfo, chartConfig, trackingConfig, chartsTracker)
    }

    private companion object {
        /**
         * An empty tag is the single default slot used when callers don't name one.
         */
        const val TAG_DEFAULT = ""
    }
}
