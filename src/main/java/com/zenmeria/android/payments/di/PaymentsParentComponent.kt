package com.zenmeria.android.payments.di

/**
 * The parent component that creates the payments subcomponents for their holders.
 */
interface PaymentsParentComponent {

    fun paymentsLiveComponent(): PaymentsLiveComponent

    fun paymentsDemoComponent(): PaymentsDemoComponent

    fun transferFundsComponent(): TransferFundsComponent
}
