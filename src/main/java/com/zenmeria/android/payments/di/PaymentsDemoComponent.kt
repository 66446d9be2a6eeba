/*
 * Dagger subcomponent for demo-account payments, scoped to PaymentsDemoScope, injecting
 * DepositDemoFragment and inheriting error-handling injection.
 */
package com.zenmeria.android.payments.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.zenmeria.android.payments.paymentmethods.presentation.demodeposit.DepositDemoFragment
import dagger.Subcomponent

@Subcomponent(modules = [PaymentsDemoModule::class])
@PaymentsDemoScope
interface PaymentsDemoComponent : ErrorHandlingComponent {

    fun inject(target: DepositDemoFragment)

}
