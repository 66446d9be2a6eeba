/*
 * Receives event strings from page JavaScript through handleUrl, URL-decodes them as UTF-8 on the
 * calling thread and posts their dispatch to the given Handler. Handlers sit in a copy-on-write
 * set, so handlers, even the one being run, can be added or removed while a dispatch iterates.
 */
package com.ig.android.core.chart.interop

import android.os.Handler
import android.webkit.JavascriptInterface

import com.ig.android.core.chart.interop.handler.InteropEventHandler
import com.ig.android.core.chart.util.LoggerHolder

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArraySet

internal class JavascriptEventProcessor(private val handler: Handler) {
    private val handlers = CopyOnWriteArraySet<InteropEventHandler>()

    fun clearHandlers() {
        handlers.clear()
    }

    fun addHandler(eventHandler: InteropEventHandler) {
        handlers.add(eventHandler)
    }

    fun addHandlers(eventHandlers: List<InteropEventHandler>) {
        handlers.addAll(eventHandlers)
    }

    fun removeHandler(eventHandler: InteropEventHandler) {
        handlers.remove(eventHandler)
    }

    @JavascriptInterface
    @Throws(UnsupportedEncodingException::class)
    fun handleUrl(event: String) {
        val decodedEvent = URLDecoder.decode(event, "UTF-8")
        handler.post {
            // any stops at the first handler returning true, and the set keeps insertion order, so
            // earlier-added handlers win; when none returns true a warning is logged.
            val handled = handlers.any {
                it.handle(decodedEvent)
            }
            if (!handled) {
                LoggerHolder.coreSdkLogger.warn("ChartSDK", "Unknown event $decodedEvent was not handled")
            }
        }
    }
}
