/*
 * Builds the API request from a withdrawal model, taking the amount and withdrawType from the
 * model and the account id from the caller.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model

import com.ig.android.core.payments.bankaccount.withdrawal.model.api.ApiBankAccountWithdrawalRequest

internal fun BankAccountWithdrawalModel.toApiRequest(accountId: String) =
            ApiBankAccountWithdrawalRequest(this.amount, this.withdrawType, accountId)
