package com.zenmeria.android.payments.paymentmethods.presentation

/**
 * The payments screen: a deposit tab and a withdrawal tab, or the demo top-up for a demo client.
 */
interface PaymentsTabsView {
    fun showPaymentTabs()
    fun showDemoDeposit()
    fun selectTab(paymentMethod: PaymentMethod)
    fun close()
}
