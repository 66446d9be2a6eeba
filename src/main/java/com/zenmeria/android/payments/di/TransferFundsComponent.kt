package com.zenmeria.android.payments.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsFragment
import dagger.Subcomponent

/**
 * The transfer between the client's accounts; its amount field is injected through it too.
 */
@TransferFundsScope
@Subcomponent(modules = [TransferFundsModule::class])
interface TransferFundsComponent : ErrorHandlingComponent, AmountInjector {

    fun inject(target: TransferFundsFragment)

}
