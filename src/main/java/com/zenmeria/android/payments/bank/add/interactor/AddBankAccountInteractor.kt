/*
 * Wraps the bank account controller for the add-bank flow. It keeps one credentials-specification
 * request cached per currency and country pair and passes validation straight through. Submissions
 * go into a single result request, which callers read through getResults.
 */
package com.zenmeria.android.payments.bank.add.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.BankAccountController
import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification
import com.ig.android.core.payments.validation.ValidationError
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.di.PaymentsScope

import javax.inject.Inject

@PaymentsScope
class AddBankAccountInteractor @Inject constructor(private val controller: BankAccountController,
                                                   private val networkConnectionObserver: NetworkConnectionObserver) {

    /**
     * These hold the currency and country of the cached request. Both start null, so the first
     * lookup always builds a request.
     */
    private var currency: String? = null
    private var country: String? = null
    private var cachedRequest: ConnectionAwareCachedRequest<BankCredentialsSpecification>? = null
    private val resultRequest = SingleRequest<PaymentResult<BankAccountResult, ValidationError.BankAccount>>()
    private fun cachedRequestFor(currency: String, country: String): ConnectionAwareCachedRequest<BankCredentialsSpecification> {
        // A change to either value replaces the cache. For example, moving from USD/US to USD/GB
        // rebuilds it, while asking for USD/US again reuses the existing request.
        if (currency != this.currency || country != this.country) {
            cachedRequest = ConnectionAwareCachedRequest(networkConnectionObserver, controller.getBankCredentialsSpecification(currency, country))
            this.country = country
            this.currency = currency
        }

        // This is non-null because the first call always takes the branch above.
        return cachedRequest!!
    }

    fun observeCredentialsSpecification(currency: String, country: String) = cachedRequestFor(currency, country).observeEvents()

    fun submitBankAccount(bankAccountInfo: BankAccountInfo) {
        resultRequest.request(controller.submitBankAccount(bankAccountInfo))
    }

    fun validateBankAccount(bankAccountInfo: BankAccountInfo) = controller.validateBankAccount(bankAccountInfo)

    fun getResults() = resultRequest.observe()
}
