/*
 * Exposes a PaymentMethodRemoverInjector without naming the concrete component.
 */
package com.zenmeria.android.payments.di

interface PaymentMethodRemoverInjectorContainer {

    fun paymentMethodRemoverInjector(): PaymentMethodRemoverInjector

}
