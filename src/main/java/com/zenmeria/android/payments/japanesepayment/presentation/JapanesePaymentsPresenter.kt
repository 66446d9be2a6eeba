/*
 * Runs a screen that shows a payments web page for deposit or withdrawal, with the payment method
 * choosing the title and the URL fragment. On attach it takes the first account info, builds the
 * page URL from account fields, sets a security-token cookie and loads the page if online;
 * offline, it treats the load as failed. The view's web view, loading and error states are
 * switched together, and isError and hasShownPrompt decide what back does. After a failure while
 * offline it subscribes to connectivity once and reloads on reconnect. detach clears every
 * subscription and drops the view, so later view calls are skipped.
 */
package com.zenmeria.android.payments.japanesepayment.presentation

import androidx.annotation.StringRes
import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.PaymentsAccountInfo
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.japanesepayment.PaymentsUrlProvider
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class JapanesePaymentsPresenter @Inject constructor(private val networkConnectionObserver: NetworkConnectionObserver,
                                                    private val accountInfoProvider: PaymentsAccountInfoProvider,
                                                    private val paymentsUrlProvider: PaymentsUrlProvider) {

    /**
     * Holds the account-info and connection subscriptions; clearing it in detach stops callbacks
     * from reaching a detached view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts disposed so the first observeConnection call may subscribe.
     */
    private var connectionDisposable = Disposables.disposed()
    private var currentView: JapanesePaymentsView? = null
    /**
     * Set only when account info arrives; onUrlRequested and reloadPage read it and would throw
     * before then.
     */
    private lateinit var url: String
    private var isError = false
    /**
     * Limits the reload-hint path in onBackPressed to one time per presenter.
     */
    private var hasShownPrompt = false

    fun attach(view: JapanesePaymentsView, paymentMethod: PaymentMethod) {
        currentView = view
        view.setTitle(getTitleRes(paymentMethod))

        subscribeAndLoad(getPaymentMethodPath(paymentMethod))
    }

    fun detach() {
        disposables.clear()
        currentView = null
    }

    /**
     * A failure on the page URL itself means the main page failed, so the error is shown; other
     * URLs only hide progress. Either way an offline device starts waiting for reconnection.
     */
    fun onUrlRequested(requestUrl: String) {
        if (requestUrl == url) {
            showError()
        }
        currentView?.setProgressVisible(false)
        observeConnection()
    }

    fun onError() {
        showError()
    }

    fun onBackPressed(canGoBack: Boolean) {
        // The first back press that has history and no error reloads the start page with a hint;
        // any later press, or one during an error, closes the screen.
        if (canGoBack && !hasShownPrompt && !isError) {
            reloadPage()
            currentView?.showReloadHint()
            hasShownPrompt = true
        } else {
            currentView?.close()
        }
    }

    fun refreshControls() {
        // The loading view shows only when not in error; the web view is hidden in both cases.
        currentView?.setLoadingVisible(!isError)
        currentView?.setWebViewVisible(false)
    }

    fun handleUrl(url: String) {
        currentView?.let {
            // Lowercasing sends "MAILTO:" links to the mail handler too; contains matches anywhere
            // in the URL.
            if (url.toLowerCase().contains("mailto:"))
                it.openMailto(url)
            else {
                it.loadUrl(url)
            }
        }
    }

    private fun showError() {
        isError = true
        currentView?.let {
            it.setWebViewVisible(false)
            it.setLoadingVisible(false)
            it.setErrorVisible(true)
        }
    }

    private fun showLoading() {
        currentView?.let {
            it.setWebViewVisible(true)
            it.setLoadingVisible(false)
            it.setErrorVisible(false)
        }
    }

    private fun observeConnection() {
        // Subscribes only when no subscription is active and the device is offline, so repeated
        // failures don't stack listeners.
        if (connectionDisposable.isDisposed && !networkConnectionObserver.isConnected()) {
            connectionDisposable = networkConnectionObserver.subscribeToOnConnectedWithoutCache {
                currentView?.setProgressVisible(true)
                reloadPage()
                // Disposing after the first reconnection gives a single reload and lets the guard
                // above resubscribe after a later failure.
                connectionDisposable.dispose()
            }.addTo(disposables)
        }
    }

    private fun reloadPage() {
        isError = false
        showLoading()
        currentView?.loadUrl(url)
    }

    private fun subscribeAndLoad(path: String) {
        // firstOrError takes one account info; an empty stream or an error goes to showError.
        accountInfoProvider.observeAccountInfo()
            .firstOrError()
            .subscribe({ accountInfo ->
                url = buildUrl(accountInfo, path)
                currentView?.let { view ->
                    view.addCookie(url, ("X-SECURITY-TOKEN=" + accountInfo.securityToken) + ";")
                    if (networkConnectionObserver.isConnected()) {
                        view.setProgressVisible(true)
                        view.loadUrl(url)
                    } else {
                        // Offline: treat the page as failed and wait for the connection
                        onUrlRequested(url)
                    }
                }
            }, { showError() }).addTo(disposables)
    }

    /**
     * Plain concatenation with no encoding: for base P and path "jpWithdrawal" the result is P +
     * "desktopindex?accountId=A&locale=L&webSiteId=S&applicationId=…&igCompanyId=C&deviceType=phone#jpWithdrawal".
     */
    private fun buildUrl(accountInfo: PaymentsAccountInfo, path: String) =
        paymentsUrlProvider.paymentsUrl +
            "desktopindex" +
            "?" +
            ("accountId=" + accountInfo.accountId) +
            "&" +
            ("locale=" + accountInfo.clientLocale) +
            "&" +
            ("webSiteId=" + accountInfo.siteId) +
            "&" +
            "applicationId=MyIG" +
            "&" +
            ("igCompanyId=" + accountInfo.igCompany) +
            "&" +
            "deviceType=phone" +
            "#" +
            path

    /**
     * The returned path goes after "#" in the built URL.
     */
    private fun getPaymentMethodPath(paymentMethod: PaymentMethod) = when (paymentMethod) {
        PaymentMethod.DEPOSIT -> "jp24hConnect"
        PaymentMethod.WITHDRAWAL -> "jpWithdrawal"
    }

    @StringRes
    private fun getTitleRes(paymentMethod: PaymentMethod) = when (paymentMethod) {
        PaymentMethod.DEPOSIT -> R.string.twenty_four_h_connect
        PaymentMethod.WITHDRAWAL -> R.string.japanese_payments_withdrawal_title
    }
}
