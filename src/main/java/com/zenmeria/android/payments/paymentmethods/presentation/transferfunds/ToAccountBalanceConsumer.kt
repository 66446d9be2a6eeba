package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceItemModel
import io.reactivex.functions.Consumer

/**
 * Shows a destination-account balance, formatted in the account's currency. It does
 * not feed the submit check.
 */
internal class ToAccountBalanceConsumer(
    private val details: AccountDetails,
    private val presenter: TransferFundsPresenter
) :
    Consumer<PaymentsAccountBalanceItemModel> {
    override fun accept(accountDetailsModel: PaymentsAccountBalanceItemModel) {
        presenter.view?.showToAccountAvailableFunds(
            presenter.formatAmount(
                accountDetailsModel.available,
                details.currencyIsoCode
            )
        )
    }
}
