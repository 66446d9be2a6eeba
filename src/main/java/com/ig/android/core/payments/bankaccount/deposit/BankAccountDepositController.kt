/*
 * Declares how callers obtain a bank-account deposit result as a single asynchronous RxJava
 * emission.
 */
package com.ig.android.core.payments.bankaccount.deposit

import com.ig.android.core.payments.bankaccount.deposit.model.BankAccountDepositResult
import io.reactivex.Single

interface BankAccountDepositController {
  fun fetchDepositResult(): Single<BankAccountDepositResult>
}
