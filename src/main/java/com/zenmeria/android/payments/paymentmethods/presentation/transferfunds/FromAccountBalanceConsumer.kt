package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.ig.android.core.base.toBigDecimalOrZero
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceItemModel
import io.reactivex.functions.Consumer

/**
 * Applies a source-account balance: shows it formatted in the account's currency and
 * publishes it as the limit for the submit check.
 */
internal class FromAccountBalanceConsumer(
    private val details: AccountDetails,
    private val presenter: TransferFundsPresenter
) :
    Consumer<PaymentsAccountBalanceItemModel> {
    override fun accept(accountBalanceItemModel: PaymentsAccountBalanceItemModel) {
        presenter.view?.showFromAccountAvailableFunds(
            presenter.formatAmount(
                accountBalanceItemModel.available,
                details.currencyIsoCode
            )
        )
        // An available value that can't be parsed becomes zero, which keeps submit disabled.
        presenter.balanceSubject.onNext(accountBalanceItemModel.available.toBigDecimalOrZero())
    }
}
