/*
 * Adapts the account balance stream from AccountBalanceSubscription into the shapes other features
 * consume: a stream of available-to-withdraw strings and a payments balance subscription. Each
 * output maps the upstream models through a stateless Function object, so nothing is buffered or
 * cached here. Subscription timing, threading and errors are whatever the upstream Flowable
 * provides.
 */
package com.ig.android.core.app.di

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.dealing.di.AvailableToWithdrawStream
import com.zenmeria.android.accounts.account.model.AccountBalanceModel
import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscription
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceItemModel
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceSubscription

import dagger.Module
import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.functions.Function

@Module
class BalanceModule {

    /**
     * Unscoped, so each injection builds a new mapped Flowable over balanceStream. Each balance
     * model it emits becomes its availableToWithdraw string.
     */
    @AvailableToWithdrawStream
    @Provides
    fun provideAvailableToWithdrawStream(accountBalanceSubscription: AccountBalanceSubscription): Flowable<String> = accountBalanceSubscription.balanceStream.map(
        AvailableToWithdrawMapper
    )

    /**
     * One anonymous adapter per component. It delegates both the all-accounts and the
     * single-account streams to the same subscription.
     */
    @ApplicationScope
    @Provides
    fun providePaymentsAccountBalanceSubscription(accountBalanceSubscription: AccountBalanceSubscription): PaymentsAccountBalanceSubscription =
        object : PaymentsAccountBalanceSubscription {
            override fun observeBalances(): Flowable<PaymentsAccountBalanceItemModel> {
                return mapToBalanceItems(accountBalanceSubscription.balanceStream)
            }

            // The single-account stream is always requested with AccountType.Other, whatever
            // account id is passed.
            override fun observeBalancesFor(accountId: String): Flowable<PaymentsAccountBalanceItemModel> {
                return mapToBalanceItems(
                    accountBalanceSubscription.watchBalance(
                        accountId,
                        AccountType.Other
                    )
                )
            }

            private fun mapToBalanceItems(
                flowable: Flowable<AccountBalanceModel>
            ): Flowable<PaymentsAccountBalanceItemModel> =
                flowable.map(PaymentsAccountBalanceMapper)
        }

    /**
     * Copies only balance and available into the payments model; every other field of the account
     * model is dropped.
     */
    private object PaymentsAccountBalanceMapper : Function<AccountBalanceModel, PaymentsAccountBalanceItemModel> {
        override fun apply(model: AccountBalanceModel): PaymentsAccountBalanceItemModel {
            return PaymentsAccountBalanceItemModel(model.balance, model.available)
        }
    }

    private object AvailableToWithdrawMapper : Function<AccountBalanceModel, String> {
        override fun apply(model: AccountBalanceModel): String = model.availableToWithdraw
    }
}
