/*
 * Sends edited bank account details to the server through the controller's repository. Both
 * lateinit fields must be assigned before invoke.
 */
package com.ig.android.core.payments.bankaccount

import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.details.model.toApiRequest
import io.reactivex.Single

internal class BankAccountSubmitAction : Function0<Single<BankAccountResult>> {

    lateinit var controller: BankAccountControllerImpl
    lateinit var info: BankAccountInfo

    /**
     * If either field is read before it is assigned, an UninitializedPropertyAccessException is
     * thrown.
     */
    override fun invoke(): Single<BankAccountResult> {
        return controller.bankAccountRepository.editBankAccount(info.toApiRequest())
    }
}
