/*
 * Hosts the chart web app in a WebView and bridges it to native code through a
 * JavascriptEventProcessor exposed to the page as JsInterface. Page events reach handlers built in
 * init, which report to one eventListener. That listener sends streaming updates back to the page,
 * calls the optional host listeners, completes the pending load signal or passes tracking data on.
 * Every outgoing message goes through OutgoingEventSender, which uses this view as its executor.
 * Streaming status is forwarded only while the view is attached, and release() ends the remaining
 * subscriptions when the owner discards the view.
 */
package com.ig.android.core.chart

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ig.android.core.chart.configuration.ChartFeature
import com.ig.android.core.chart.configuration.ChartSize
import com.ig.android.core.chart.data.ChartInstrument
import com.ig.android.core.chart.data.DealState
import com.ig.android.core.chart.data.OutgoingInteropEvent
import com.ig.android.core.chart.interop.EventExecutor
import com.ig.android.core.chart.interop.InstrumentLoader
import com.ig.android.core.chart.interop.JavascriptEventProcessor
import com.ig.android.core.chart.interop.OutgoingEventSender
import com.ig.android.core.chart.interop.handler.EventHandlersFactory
import com.ig.android.core.chart.interop.handler.IncomingEvent
import com.ig.android.core.chart.streaming.ChartUpdate
import com.ig.android.core.chart.streaming.StreamFacade
import com.ig.android.core.chart.util.LoggerHolder
import com.ig.android.core.commons.IgAndroidSchedulers

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.CompletableSubject

/**
 * Built on the application context, so the view does not keep the creating Activity. An
 * OutgoingEventSender can be injected for tests; otherwise a new one is created and bound to this
 * view in init.
 */
@SuppressWarnings("ViewConstructor")
@SuppressLint("SetJavaScriptEnabled")
class ChartWebView internal constructor(
    context: Context,
    handlersFactory: EventHandlersFactory,
    private val eventProcessor: JavascriptEventProcessor,
    private val chartsTracker: ChartsTracker,
    private val streamFacade: StreamFacade,
    private val outgoingEventSender: OutgoingEventSender = OutgoingEventSender()
) : WebView(context.applicationContext), EventExecutor {

    /**
     * Host callbacks driven by page events; ChartProvider nulls them through clearListeners
     * whenever it hands the view out or replaces it, so a host must set them again after each
     * fetch.
     */
    var fullScreenButtonClickListener: ((Boolean) -> Unit)? = null
    var dealProgressListener: ((DealState) -> Unit)? = null
    /**
     * Called after the default WebViewClient handling, which cancels the load, so the listener can
     * only report the error.
     */
    var sslExceptionListener: ((SslError?) -> Unit)? = null

    private val instrumentLoader = InstrumentLoader(outgoingEventSender)
    /**
     * Holds only the status subscription made by onAboutToShow; it is cleared rather than disposed
     * on hide, so it can accept a new subscription on the next show.
     */
    private val disposables = CompositeDisposable()
    private var streamingDisposable = Disposables.disposed()

    /**
     * Completed on ChartLoaded and then replaced with a new subject, so only observers that
     * subscribed before that event see it complete.
     */
    private var loadCompletable: CompletableSubject = CompletableSubject.create()

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    private val eventListener: (IncomingEvent) -> Unit = { incomingEvent ->
        when (incomingEvent) {
            is IncomingEvent.ChartUpdate -> sendStreamingUpdate(incomingEvent.chartUpdate)
            is IncomingEvent.FullScreen -> fullScreenButtonClickListener?.invoke(incomingEvent.fullscreen)
            is IncomingEvent.DealProgress -> dealProgressListener?.invoke(incomingEvent.dealState)
            is IncomingEvent.ChartLoaded -> {
                // The subject held by loadInstrument callers must complete before it is swapped;
                // swapping first would leave those callers waiting on a subject that never
                // completes.
                loadCompletable.onComplete()
                resetLoaded()
            }
            is IncomingEvent.TrackingEvent -> chartsTracker.trackEvent(incomingEvent.rawEvent)
        }
    }

    init {
        // The sender delivers through this view, so it is bound before any handler or subscription
        // can send.
        outgoingEventSender.setExecutor(this)

        val eventHandlers = handlersFactory.createHandlers(
            eventListener,
            subscriptions
        )

        val appLoadedHandler = handlersFactory.createAppLoadedHandler(
            outgoingEventSender,
            instrumentLoader,
            eventProcessor
        )

        // Any handlers already registered on the processor are dropped first, then the app-loaded
        // handler is added ahead of the event handlers.
        eventProcessor.clearHandlers()
        eventProcessor.addHandler(appLoadedHandler)
        eventProcessor.addHandlers(eventHandlers)

        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        webChromeClient = WebChromeClient()
        webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                sslExceptionListener?.invoke(error)
            }

            // Returning true means navigation started by the page never loads, neither here nor
            // elsewhere; only the URL given to loadUrl is shown.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // If we return true, we should prevent that default handling takes place. If we return false
                // the framework will handle URL loading.
                return true
            }

            // The deprecated String overload is used on older platform levels and blocks
            // navigation the same way.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }
        }

        configureWebSettings()
        addJavascriptInterface(eventProcessor, "JsInterface")

        // Unlike the status subscription, the connection-state watch starts at construction and
        // lasts until release().
        subscribeToStreamingState()
    }

    private fun sendStreamingUpdate(chartUpdate: ChartUpdate) {
        // The subscription id is wrapped in single quotes and followed by the raw update; for
        // example, id 7 with update {"p":1} becomes '7', {"p":1}.
        val formattedEvent = "\'${chartUpdate.subscriptionId}\', ${chartUpdate.update}"
        outgoingEventSender.send(OutgoingInteropEvent.STREAMING_UPDATE.with(formattedEvent))
    }

    @SuppressLint("CheckResult")
    private fun subscribeToStatus() {
        // Each facade message is forwarded as a STREAMING_STATUS event on
        // IgAndroidSchedulers.scheduler, until onAboutToHide clears disposables.
        streamFacade
            .observeMessages().observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { outgoingEventSender.send(OutgoingInteropEvent.STREAMING_STATUS.with(it)) }
            .addTo(disposables)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToStreamingState() {
        // Only a drop to not-streaming is reported, as the shared disconnectedStatus event; a
        // reconnect sends nothing from here.
        streamingDisposable = streamFacade
            .observeConnectionState().observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { isStreaming ->
                if (!isStreaming) {
                    outgoingEventSender.send(disconnectedStatus)
                }
            }
    }

    private fun resetLoaded() {
        loadCompletable = CompletableSubject.create()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = false
            setSupportZoom(false)
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCacheEnabled(true)
            domStorageEnabled = true
        }
    }

    @SuppressWarnings("RxSubscribeOnError")
    fun loadInstrument(chartInstrument: ChartInstrument): Completable {
        LoggerHolder.coreSdkLogger.debug("ChartSDK", "loadInstrument($chartInstrument)")
        instrumentLoader.setInstrument(chartInstrument)
        return loadCompletable.doOnDispose { resetLoaded() }
    }

    /**
     * Ends the handler subscriptions and the connection watch, and unregisters the handlers. The
     * status subscription is left to onAboutToHide, which runs when the view is detached.
     */
    internal fun release() {
        subscriptions.dispose()
        streamingDisposable.dispose()
        eventProcessor.clearHandlers()
    }

    fun addFeature(chartFeature: ChartFeature) {
        outgoingEventSender.send(OutgoingInteropEvent.CHART_ADD_FEATURE.with(chartFeature.eventName))
    }

    fun setChartSize(chartSize: ChartSize) {
        // The page receives the size value as text from toString().
        outgoingEventSender.send(OutgoingInteropEvent.CHART_FULLSCREEN.with(chartSize.value.toString()))
    }

    fun addFeatures(chartFeatures: List<ChartFeature>) {
        chartFeatures.forEach { addFeature(it) }
    }

    /**
     * Runs on detach. It deactivates the facade and drops the status subscription while keeping
     * disposables usable for the next attach.
     */
    fun onAboutToHide() {
        LoggerHolder.coreSdkLogger.debug("ChartSDK", "onAboutToHide()")
        streamFacade.setActive(false)
        disposables.clear()
    }

    fun removeFeature(chartFeature: ChartFeature) {
        outgoingEventSender.send(OutgoingInteropEvent.CHART_REMOVE_FEATURE.with(chartFeature.eventName))
    }

    fun removeFeatures(chartFeatures: List<ChartFeature>) {
        chartFeatures.forEach { removeFeature(it) }
    }

    fun onAboutToShow() {
        LoggerHolder.coreSdkLogger.debug("ChartSDK", "onAboutToShow()")
        streamFacade.setActive(true)
        subscribeToStatus()
    }

    internal fun clearListeners() {
        // The touch listener is cleared as well, so a new host starts without callbacks from the
        // previous one.
        setOnTouchListener(null)
        fullScreenButtonClickListener = null
        dealProgressListener = null
        sslExceptionListener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAboutToShow()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)

        val inputType = outAttrs.inputType
        // Any input type whose bits include TYPE_CLASS_NUMBER also gets TYPE_NUMBER_FLAG_DECIMAL,
        // so the soft keyboard offers a decimal point. Because outAttrs is the object the keyboard
        // reads, changing it after super takes effect.
        if (inputType and InputType.TYPE_CLASS_NUMBER == InputType.TYPE_CLASS_NUMBER) {
            outAttrs.inputType = inputType or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        return connection
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAboutToHide()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Asks parent views not to intercept the gesture, so scrolling containers do not take pans
        // or pinches meant for the chart.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
