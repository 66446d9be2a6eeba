package com.ig.android.core.chart.interop

import android.os.Build

import com.ig.android.core.chart.data.InteropEventPayload
import com.ig.android.core.chart.util.LoggerHolder

/**
 * Sends events into the web page; does nothing until an executor is set, and events sent before
 * that are lost.
 */
internal class OutgoingEventSender {
    private var executor: EventExecutor? = null

    private fun isJavascriptEvaluationSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    }

    fun send(interopEvent: InteropEventPayload) {
        // Returns silently when no executor is attached, for example after it was cleared with
        // null.
        val executor = executor ?: return

        // prepare message
        val script = "IG.NativeInterop.toWeb(${interopEvent.body})"
        // the script may carry the SSO token and session data, so its contents are not logged
        LoggerHolder.coreSdkLogger.debug("ChartSDK", "loadEvent")

        // send
        if (isJavascriptEvaluationSupported()) {
            executor.evaluateJavascript(script, null)
        } else {
            // Older platforms lack evaluateJavascript, so the script is run through a javascript:
            // URL instead.
            executor.loadUrl("javascript:$script")
        }
    }

    fun setExecutor(executor: EventExecutor?) {
        this.executor = executor
    }
}
