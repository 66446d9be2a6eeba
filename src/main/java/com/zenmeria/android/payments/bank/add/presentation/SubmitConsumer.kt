/*
 * Handles a submit that comes paired with the current credentials specification. Earlier errors
 * are hidden first. When the network is connected, the event data is parsed into a BankAccountInfo
 * and passed to the presenter's interactor. Otherwise a no-connection error with a resolved title
 * and message is shown, and nothing is submitted.
 */
package com.zenmeria.android.payments.bank.add.presentation

import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R

import io.reactivex.functions.Consumer

internal class SubmitConsumer(
        private val view: AddBankAccountView,
        private val presenter: AddBankAccountPresenter
) :
        Consumer<Pair<ViewEvent.Submit, BankCredentialsSpecification>> {
    override fun accept(viewEventSpecificationPair: Pair<ViewEvent.Submit, BankCredentialsSpecification>) {
        view.hideErrors()
        if (presenter.networkConnectionObserver.isConnected()) {
            presenter.interactor.submitBankAccount(
                    presenter.parser.parse(viewEventSpecificationPair.first, viewEventSpecificationPair.second)
            )
        } else view.showError(
                ErrorMessage(
                        presenter.resolveString(R.string.error_no_internet_connection_title),
                        presenter.resolveString(R.string.error_no_internet_connection_message)
                )
        )
    }
}
