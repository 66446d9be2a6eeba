package com.zenmeria.android.payments.resultingbalance

import io.reactivex.Flowable

/**
 * Allows some dependencies to subscribe to balance changes.
 */
interface PaymentsAccountBalanceSubscription {

    /**
     * Get balance of account that is tracked in the
     * subscription. Flowable emits one [PaymentsAccountBalanceItemModel] for each item of the
     * subscription.
     */
    fun observeBalances(): Flowable<PaymentsAccountBalanceItemModel>

    /**
     * Get balance for given account. Flowable emits one
     * [PaymentsAccountBalanceItemModel] whenever clients subscribe and
     * is updated after each change in balance.
     */
    fun observeBalancesFor(accountId: String): Flowable<PaymentsAccountBalanceItemModel>

}
