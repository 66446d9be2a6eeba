/*
 * Passes only credentials events that carry a specification, whether or not they are errors.
 */
package com.zenmeria.android.payments.bank.add.presentation

import com.ig.android.core.commons.request.Event
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification

import io.reactivex.functions.Predicate

internal object HasCredentialsPredicate : Predicate<Event<BankCredentialsSpecification>> {
    override fun test(event: Event<BankCredentialsSpecification>) = event.data != null
}
