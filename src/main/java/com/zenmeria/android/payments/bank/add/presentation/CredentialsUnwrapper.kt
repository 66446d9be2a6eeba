/*
 * Extracts the specification from a credentials event. Null data throws, so filtering with
 * HasCredentialsPredicate first avoids that.
 */
package com.zenmeria.android.payments.bank.add.presentation

import com.ig.android.core.commons.request.Event
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification

import io.reactivex.functions.Function

internal object CredentialsUnwrapper : Function<Event<BankCredentialsSpecification>, BankCredentialsSpecification> {
    override fun apply(event: Event<BankCredentialsSpecification>) = event.data!!
}
