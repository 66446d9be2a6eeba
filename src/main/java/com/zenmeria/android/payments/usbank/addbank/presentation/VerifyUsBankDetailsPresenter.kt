/*
 * Fills the verify-bank view from BankDetails and the support email, and turns a removal request
 * into a confirmed UsBank removal item. attach must run before requestRemoval because it sets
 * bankAccountNumber. attach also subscribes to pending removals, and when a UsBank item arrives it
 * clears the payments cache and navigates to payment methods. dispose clears that subscription.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentMethodsNavigator
import com.zenmeria.android.payments.PaymentMethodsRemovalProcessor
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.RemovablePaymentItem
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsInteractor
import com.zenmeria.android.payments.paymentmethods.model.PaymentsPresentationNumberFormatter
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class VerifyUsBankDetailsPresenter @Inject constructor(
        private val contactDetailsProvider: ContactDetailsProvider,
        private val stringResolver: StringResolver,
        private val paymentsMethodsInteractor: PaymentMethodsInteractor,
        private val paymentsMethodsNavigator: PaymentMethodsNavigator,
        private val removalProcessor: PaymentMethodsRemovalProcessor
) {
    /**
     * clear, unlike dispose, leaves the composite usable, so a later attach can subscribe again.
     */
    private val disposables = CompositeDisposable()

    private lateinit var bankAccountNumber: String

    fun attach(view: VerifyUsBankDetailsView, bankDetails: BankDetails) {
        view.showTitle(stringResolver.getString(R.string.bank_verify_details_title))

        view.showRoutingNumber(bankDetails.routingNumber)
        view.showAccountNumber(bankDetails.accountNumber)
        view.showEmail(contactDetailsProvider.getSupportEmailAddress())

        // Kept for requestRemoval; calling that before attach throws because the field is
        // lateinit.
        bankAccountNumber = bankDetails.accountNumber

        // The filter accepts any UsBank item, not only items for this account number.
        removalProcessor.getPendingRemovals()
                // Only items of correct type
                .filter { it is RemovablePaymentItem.UsBank }
                .subscribe {
                    // The item was removed, navigate back to payment methods and refresh
                    paymentsMethodsInteractor.clearCache()
                    paymentsMethodsNavigator.navigateToPaymentMethods()
                }
                .addTo(disposables)
    }

    fun requestRemoval() {
        // The label is the ach string, a space, and then the formatted account number.
        val paymentItem = RemovablePaymentItem.UsBank(
                stringResolver.getString(R.string.ach) + " " +
                        PaymentsPresentationNumberFormatter.formatAccountNumber(bankAccountNumber))

        removalProcessor.addConfirmedRemoval(paymentItem)
    }

    fun dispose() {
        disposables.clear()
    }
}
