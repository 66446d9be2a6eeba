package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceItemModel
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceSubscription
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * The streamed balance of any account of the client, for the accounts picked in a transfer.
 */
class AccountsBalanceInteractor @Inject constructor(
    private val subscription: PaymentsAccountBalanceSubscription
) {

    fun balanceFor(accountId: String): Flowable<PaymentsAccountBalanceItemModel> =
        subscription.observeBalancesFor(accountId)
}
