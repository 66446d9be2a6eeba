/*
 * Enables submit only for ModelValidationStatus.Ok; every other status, including any validation
 * error, disables it.
 */
package com.zenmeria.android.payments.bank.add.presentation

import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError

import io.reactivex.functions.Consumer

internal class SubmitEnabledConsumer(
        private val view: AddBankAccountView
) : Consumer<ModelValidationStatus<out ValidationError.BankAccount>> {
    override fun accept(status: ModelValidationStatus<out ValidationError.BankAccount>) {
        view.setSubmitEnabled(status is ModelValidationStatus.Ok)
    }
}
