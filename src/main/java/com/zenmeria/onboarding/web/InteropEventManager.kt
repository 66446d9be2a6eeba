package com.zenmeria.onboarding.web

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zenmeria.onboarding.OnboardingScope
import com.zenmeria.onboarding.createaccount.OutgoingInteropEvent
import timber.log.Timber
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

/**
 * The bridge between a form's web page and the app. The page calls
 * `NativeInterop.handleUrl(event)`; each event goes, on the main thread, to the listeners until one
 * handles it. Events to the page are run as `IG.NativeInterop.toWeb(<event body>)`.
 */
@OnboardingScope
class InteropEventManager @Inject constructor() {
    private val listeners = CopyOnWriteArraySet<InteropListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var webView: WebView? = null
    private var webViewName: String = ""

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun attach(webView: WebView, webChromeClient: WebChromeClient, webViewName: String) {
        this.webView = webView
        this.webViewName = webViewName
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = webChromeClient
        webView.addJavascriptInterface(JavascriptBridge(), INTERFACE_NAME)
    }

    fun addListener(listener: InteropListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: InteropListener) {
        listeners.remove(listener)
    }

    /**
     * Does nothing while no web view is attached.
     */
    fun send(event: OutgoingInteropEvent) {
        val webView = webView ?: return
        mainHandler.post { webView.evaluateJavascript("IG.NativeInterop.toWeb(${event.eventBody})", null) }
    }

    private fun dispatch(event: String) {
        if (listeners.none { it.handleEvent(event) }) {
            Timber.w("%s: unhandled event %s", webViewName, event)
        }
    }

    private inner class JavascriptBridge {
        @JavascriptInterface
        fun handleUrl(event: String) {
            val decoded = URLDecoder.decode(event, "UTF-8")
            mainHandler.post { dispatch(decoded) }
        }
    }

    companion object {
        const val INTERFACE_NAME = "NativeInterop"
    }
}
