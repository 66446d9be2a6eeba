/*
 * Abstracts running script, either by evaluation with an optional result callback or by loading a
 * URL.
 */
package com.ig.android.core.chart.interop

import android.webkit.ValueCallback

internal interface EventExecutor {
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)
    fun loadUrl(url: String)
}
