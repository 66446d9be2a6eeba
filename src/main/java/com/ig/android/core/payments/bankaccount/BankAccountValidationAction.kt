/*
 * Validates bank account info with the controller's validator and returns its status unchanged.
 * Both lateinit fields must be assigned before invoke is called.
 */
package com.ig.android.core.payments.bankaccount

import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError

internal class BankAccountValidationAction :
    Function0<ModelValidationStatus<ValidationError.BankAccount>> {

    lateinit var controller: BankAccountControllerImpl
    lateinit var info: BankAccountInfo

    override fun invoke(): ModelValidationStatus<ValidationError.BankAccount> {
        // Reading an unassigned lateinit field here throws UninitializedPropertyAccessException.
        return controller.bankAccountValidator.validate(info)
    }
}
