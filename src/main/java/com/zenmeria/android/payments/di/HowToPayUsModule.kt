/*
 * Supplies the bank account deposit controller to the HowToPayUs subcomponent from the inherited
 * PaymentsFacade.
 */
package com.zenmeria.android.payments.di

import com.ig.android.core.payments.PaymentsFacade

import dagger.Module
import dagger.Provides

@Module
class HowToPayUsModule {

    /**
     * Unscoped, so each injection asks the facade again.
     */
    @Provides
    fun provideBankAccountDepositController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideBankAccountControllersProvider().getDepositController()

}
