package com.zenmeria.android.payments.di

/**
 * Implemented by the application so payments screens can reach the parent component.
 */
interface PaymentsParentApp {
    fun getPaymentsComponent(): PaymentsParentComponent
}
