package com.zenmeria.android.payments.bank.add.presentation

import com.ig.android.core.commons.request.Event
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification

import io.reactivex.functions.Consumer

internal class CredentialsConsumer(
        private val view: AddBankAccountView
) : Consumer<Event<BankCredentialsSpecification>> {
    /**
     * The bank credentials error is shown only when the credentials event is an error.
     */
    override fun accept(event: Event<BankCredentialsSpecification>) {
        view.setCredentialsErrorVisible(event.isError)
    }
}
