package com.zenmeria.android.payments.di

import com.zenmeria.android.payments.resultingbalance.presentation.ResultingBalanceFragment

/**
 * Member-injection contract for ResultingBalanceFragment, mixed into PaymentMethodComponent.
 */
interface ResultingBalanceInjector {

    fun inject(target: ResultingBalanceFragment)

}
