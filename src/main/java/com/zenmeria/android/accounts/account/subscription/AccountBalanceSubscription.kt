/*
 * Opens a live account balance stream in which AccountBalanceSubscriptionDetails supplies each
 * account's item key and field list and also converts every update into an AccountBalanceModel.
 * balanceStream follows the current account and swaps to a new streamer subscription whenever the
 * account info changes. It keeps the latest balance for late subscribers and stays connected for
 * one second after the last subscriber leaves.
 */
package com.zenmeria.android.accounts.account.subscription

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerSubscription
import com.zenmeria.android.accounts.account.model.AccountBalanceModel
import com.zenmeria.android.accounts.account.model.AccountInfoProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@ApplicationScope
class AccountBalanceSubscription @Inject constructor(
  private val rxStreamerClient: RxStreamerClient,
  private val subscriptionDetails: AccountBalanceSubscriptionDetails,
  accountInfoProvider: AccountInfoProvider
) {

  companion object {
    /**
     * Shared by every subscription built here to cap how often the streamer pushes balance
     * updates.
     */
    private val maxFrequency = MaxFrequency(1.0)
  }

  fun watchBalance(accountId: String, accountType: AccountType): Flowable<AccountBalanceModel> {
    // Each call builds a new subscription, so every returned Flowable is its own stream for that
    // account.
    return rxStreamerClient.create(createBalanceSubscription(accountId, accountType))
  }

  private fun createBalanceSubscription(accountId: String, accountType: AccountType): RxStreamerSubscription<AccountBalanceModel> {
    // Pairs the streamer subscription with a mapper that converts each raw update for this account
    // type, and passes LATEST as the backpressure strategy so the newest balance is favoured when
    // downstream lags.
    return RxStreamerSubscription(
        buildStreamerSubscription(accountId, accountType),
        { update ->
          subscriptionDetails.createBalanceModel(update, accountType)
        },
        BackpressureStrategy.LATEST
    )
  }

  private fun buildStreamerSubscription(accountId: String, accountType: AccountType): StreamerSubscription {
    // The item key and the field list both come from the same account type, so the fields named in
    // the key match the fields requested.
    return StreamerSubscription
        .builder()
        .mergeMode()
        .withItem(Item(subscriptionDetails.buildAccountKey(accountId, accountType)))
        .withFields(*subscriptionDetails.getSubscriptionFields(accountType))
        .withMaxFrequency(maxFrequency)
        .build()
  }

  // Switches to the balance stream of the current account whenever the account info changes
  val balanceStream: Flowable<AccountBalanceModel> = accountInfoProvider
      .accountInfo()
      .toFlowable(BackpressureStrategy.LATEST)
      .switchMap { accountInfo ->
        watchBalance(accountInfo.accountId, accountInfo.accountType)
      }
      .observeOn(IgAndroidSchedulers.scheduler)
      .replay(1)
      .refCount(1, TimeUnit.SECONDS)
}
