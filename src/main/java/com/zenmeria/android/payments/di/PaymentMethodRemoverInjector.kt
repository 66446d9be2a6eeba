/*
 * Lets a component inject a PaymentMethodRemoverFragment; PaymentMethodComponent implements it.
 */
package com.zenmeria.android.payments.di

import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodRemoverFragment

interface PaymentMethodRemoverInjector {

    fun inject(target: PaymentMethodRemoverFragment)

}
