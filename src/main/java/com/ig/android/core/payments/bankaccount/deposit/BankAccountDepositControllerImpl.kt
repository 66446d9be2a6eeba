/*
 * Produces the deposit result by reading the funds-sources stream from the repository and
 * projecting each emitted result onto its bankAccountDepositResult field. Errors from the
 * repository stream pass through unchanged, because map only transforms successful values.
 */
package com.ig.android.core.payments.bankaccount.deposit

import com.ig.android.core.payments.bankaccount.deposit.model.BankAccountDepositResult
import com.ig.android.core.payments.fundssources.FundsSourcesRepository
import com.ig.android.core.payments.fundssources.model.FundsSourcesResult
import io.reactivex.Single
import io.reactivex.functions.Function

internal class BankAccountDepositControllerImpl(
    private val fundsSourcesRepository: FundsSourcesRepository
) : BankAccountDepositController {

  override fun fetchDepositResult(): Single<BankAccountDepositResult> =
      fundsSourcesRepository.fundsSources
          .map(DepositResultMapper.instance)

  /**
   * The mapper holds no state, so one shared instance is reused on every fetchDepositResult call
   * instead of creating a new function object each time.
   */
  private class DepositResultMapper : Function<FundsSourcesResult, BankAccountDepositResult> {
    override fun apply(fundsSourcesResult: FundsSourcesResult): BankAccountDepositResult =
        fundsSourcesResult.bankAccountDepositResult

    companion object {
      @JvmStatic
      val instance: DepositResultMapper = DepositResultMapper()
    }
  }
}
