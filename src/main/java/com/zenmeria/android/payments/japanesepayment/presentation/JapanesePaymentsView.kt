/*
 * Screen operations the presenter calls to toggle loading, web view, error and progress states,
 * set the title, close, and load pages or mailto links.
 */
package com.zenmeria.android.payments.japanesepayment.presentation

import androidx.annotation.StringRes

interface JapanesePaymentsView {
    fun setLoadingVisible(visible: Boolean)
    fun setWebViewVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setTitle(@StringRes titleId: Int)
    fun showReloadHint()
    fun close()
    fun openMailto(url: String)
    fun loadUrl(url: String)
    fun addCookie(url: String, cookie: String)
}
