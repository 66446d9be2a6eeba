package com.zenmeria.android.payments.paymentmethods.presentation

import android.net.Uri
import com.ig.android.core.base.locale.LocaleProvider
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositDeepLinkController
import javax.inject.Inject

/**
 * Chooses what the payments screen shows and hands a PayPal return link to the deposit screen
 * that waits for it.
 */
class PaymentsTabsPresenter @Inject constructor(
    private val accountInfoProvider: PaymentsAccountInfoProvider,
    private val deepLinkController: PayPalDepositDeepLinkController,
    localeProvider: LocaleProvider
) {

    private var view: PaymentsTabsView? = null

    fun attach(view: PaymentsTabsView, deepLink: Uri?, firstStart: Boolean) {
        this.view = view
        if (accountInfoProvider.demoClient) {
            view.showDemoDeposit()
            return
        }
        // Opened by PayPal's return link itself (an open tabs screen takes it in onNewIntent): the
        // deposit screen that waits is the bottom navigation's payments screen below, so the link
        // is handed on and this screen closes for that one to show the deposit's result.
        if (firstStart && deepLink?.host == PAYPAL_HOST) {
            deepLinkController.postDeepLink(deepLink)
            view.close()
            return
        }
        view.showPaymentTabs()
        deepLink?.let { onDeepLink(it) }
    }

    /**
     * PayPal sends the client back to the app through a link whose host is "paypal".
     */
    fun onDeepLink(deepLink: Uri) {
        if (deepLink.host == PAYPAL_HOST) {
            view?.selectTab(PaymentMethod.DEPOSIT)
            deepLinkController.postDeepLink(deepLink)
        }
    }

    fun detach() {
        view = null
    }

    private companion object {
        const val PAYPAL_HOST = "paypal"
    }
}
