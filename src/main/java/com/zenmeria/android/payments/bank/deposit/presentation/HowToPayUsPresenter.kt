/*
 * Drives the deposit-instructions screen. On attach it sets the title, tracks first openings and
 * subscribes to the interactor's result, showing progress while loading and passing the result URL
 * to the view. WebView callbacks return through onPageLoaded, onLoadError, handleUrl and
 * handleDownload. After a load error while offline, a single reconnect subscription clears the
 * error and reloads the last URL. All subscriptions are held in disposables and cleared by
 * detachView, and every view call goes through the nullable view.
 */
package com.zenmeria.android.payments.bank.deposit.presentation

import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.bankaccount.deposit.model.BankAccountDepositResult
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.deposit.interactor.BankAccountDepositInteractor
import com.zenmeria.android.payments.tracking.PaymentsTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.util.regex.Pattern
import javax.inject.Inject

class HowToPayUsPresenter @Inject constructor(private val interactor: BankAccountDepositInteractor,
                                              private val networkConnectionObserver: NetworkConnectionObserver,
                                              private val paymentsTracker: PaymentsTracker) {
    private var view: HowToPayUsView? = null
    /**
     * Set by onLoadError and cleared on reconnect. It keeps the WebView hidden if a page finishes
     * after an error.
     */
    private var hasError: Boolean = false
    private val disposables = CompositeDisposable()
    /**
     * Starts disposed, so the first retryWhenConnected can subscribe. It stays live while a retry
     * is pending, so at most one retry exists at a time.
     */
    private var connectionDisposable: Disposable = Disposables.disposed()
    /**
     * The last URL from the interactor, reloaded on reconnect. It is null until data arrives, so a
     * retry before then reloads nothing.
     */
    private var pendingUrl: String? = null

    fun attachView(view: HowToPayUsView, isNewScreen: Boolean) {
        this.view = view
        view.setTitle(R.string.payments_how_to_pay_us)
        if (isNewScreen) {
            trackScreen()
        }
        loadDepositInstructions()
    }

    private fun trackScreen() {
        paymentsTracker.depositInstructionsOpened()
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun handleUrl(url: String) {
        view?.let {
            if (url.toLowerCase().startsWith("mailto:")) {
                it.sendEmail(url)
            } else {
                it.loadUrl(url)
            }
        }
    }

    fun handleDownload(mimeType: String, url: String, contentDisposition: String) {
        if (mimeType == "application/pdf") {
            // For "attachment; filename=guide.pdf; size=1" this gives "guide.pdf". Without a
            // filename, the URL's last segment is used. Downloads that are not PDFs are ignored.
            val matcher = Pattern.compile("filename=([^;]*)").matcher(contentDisposition)
            val filename = if (matcher.find()) matcher.group(1) else lastPathSegment(url)
            view?.openPdf(url, mimeType, filename)
        }
    }

    fun onLoadError() {
        hasError = true
        showError()
        retryWhenConnected()
    }

    fun onPageLoaded() {
        view?.setWebViewVisible(!hasError)
        view?.setProgressVisible(false)
    }

    private fun lastPathSegment(url: String): String {
        val lastPathIndex = url.lastIndexOf("/")
        return if (lastPathIndex > 0) {
            url.substring(lastPathIndex + 1)
        } else {
            ""
        }
    }

    private fun showLoading() {
        view?.setProgressVisible(true)
        view?.setErrorVisible(false)
    }

    private fun showError() {
        view?.setProgressVisible(false)
        view?.setErrorVisible(true)
    }

    private fun loadDepositInstructions() {
        interactor.observeResult
                .subscribeWith(RequestObserver.builder<BankAccountDepositResult>()
                                       .onLoading(Consumer { loading ->
                                           if (loading) {
                                               showLoading()
                                           }
                                       })
                                       .onData(Consumer { result ->
                                           pendingUrl = result.url
                                           view?.loadUrl(result.url)
                                       })
                                       .onError(Consumer { showError() })
                                       .build())
                .addTo(disposables)
    }

    private fun retryWhenConnected() {
        // Subscribes only when offline and no retry is pending. The callback disposes its own
        // subscription, so it runs once per error.
        if (connectionDisposable.isDisposed && !networkConnectionObserver.isConnected()) {
            connectionDisposable = networkConnectionObserver.subscribeToOnConnectedWithoutCache {
                hasError = false
                view?.setErrorVisible(false)
                pendingUrl?.let { view?.loadUrl(it) }
                connectionDisposable.dispose()
            }.apply { addTo(disposables) }
        }
    }
}
