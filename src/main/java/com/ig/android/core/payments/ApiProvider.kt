/*
 * Builds the payment feature's network API clients from one injected ServiceFactory, with one
 * getter per API interface. Each getter passes its interface's Class to createService and returns
 * the result, so the factory handles all transport setup.
 */
package com.ig.android.core.payments

import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.payments.bankaccount.BankAccountApi
import com.ig.android.core.payments.card.details.repository.PaymentCardsApi
import com.ig.android.core.payments.depositdemo.DepositDemoApi
import com.ig.android.core.payments.fundssources.FundsSourcesApi
import com.ig.android.core.payments.paypal.PayPalApi
import com.ig.android.core.payments.usbankaccount.UsBankAccountApi
import com.ig.android.core.payments.verification.VerificationApi

internal class ApiProvider(
    private val serviceFactory: ServiceFactory
) {
    /**
     * No client is held here. Each call goes back to the factory, and whether two calls return the
     * same instance depends on createService.
     */
    fun getBankAccountApi(): BankAccountApi = serviceFactory.createService(BankAccountApi::class.java)

    fun getPaymentCardsApi(): PaymentCardsApi = serviceFactory.createService(PaymentCardsApi::class.java)

    fun getDepositDemoApi(): DepositDemoApi = serviceFactory.createService(DepositDemoApi::class.java)

    fun getFundsSourcesApi(): FundsSourcesApi = serviceFactory.createService(FundsSourcesApi::class.java)

    fun getPayPalApi(): PayPalApi = serviceFactory.createService(PayPalApi::class.java)

    fun getUsBankAccountApi(): UsBankAccountApi = serviceFactory.createService(UsBankAccountApi::class.java)

    fun getVerificationApi(): VerificationApi = serviceFactory.createService(VerificationApi::class.java)
}
