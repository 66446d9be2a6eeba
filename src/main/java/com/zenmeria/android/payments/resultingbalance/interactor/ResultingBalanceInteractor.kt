package com.zenmeria.android.payments.resultingbalance.interactor

import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceItemModel
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Calculates the resulting balance of all accounts assuming the current payment amount entered by
 * the user is applied to the enabled payment method.
 *
 * The resulting balance is the existing balance plus the payment, never below zero,
 * e.g. a *50* existing balance plus a *20* payment results in a resulting positive balance of *70*.
 */
class ResultingBalanceInteractor @Inject constructor(
        private val amountUpdates: PaymentAmountUpdates,
        private val accountBalanceSubscription: PaymentsAccountBalanceSubscription) {

    /**
     * Get live stream of calculated [ResultingBalance] whenever payment method amount changes or balances are updated.
     */
    fun observeResultingBalances(): Flowable<ResultingBalance> {
        // LATEST keeps only the newest amount if the balance side lags. Nothing is emitted until
        // both an amount and a balance have arrived. A balance string that cannot be parsed yields
        // null rather than an error, e.g. balance "-50" plus amount 20 gives -30, clamped to 0.
        return Flowables.combineLatest(amountUpdates.amount().toFlowable(BackpressureStrategy.LATEST),
                accountBalanceSubscription.observeBalances()) { amount: BigDecimal,
                                                                accountItemModel: PaymentsAccountBalanceItemModel ->
            ResultingBalance(
                    resultingFunds = addToBalance(accountItemModel.balance, amount).clampToZero(),
                    resultingAvailable = addToBalance(accountItemModel.available, amount).clampToZero()
            )
        }
    }

    /**
     * Parses the balance string of [PaymentsAccountBalanceItemModel] and adds the [amount].
     */
    private fun addToBalance(balanceString: String, amount: BigDecimal) = balanceString.toBigDecimalOrNull()?.plus(amount)

    /**
     * Ensures the balance is not negative.
     */
    private fun BigDecimal?.clampToZero() = this?.max(BigDecimal.ZERO)
}
