/*
 * Turns raw account balances into display-ready models and streams them to a callback while the
 * screen is visible. startStreaming joins the balance stream with the latest account info and
 * formats every money field in the account currency. It gates the result through
 * switchOnLifecycle, which pause and resume drive. The subscription is kept so that stopStreaming
 * can end it, and errors are only logged.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.android.core.base.formatPercentage
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.RxUtils
import com.zenmeria.android.accounts.account.model.AccountBalanceModel
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import java.text.DecimalFormat
import javax.inject.Inject

class BalanceAccountStreamer @Inject constructor(
    private val accountInfoProvider: AccountInfoProvider,
    private val accountBalanceSubscription: AccountBalanceSubscription,
    private val currencyFormat: DecimalFormat,
) {

    /**
     * Starts hidden (false). As a BehaviorSubject it hands its latest value to each new
     * subscriber, so a resume called before startStreaming still counts.
     */
    private val visibilitySubject = BehaviorSubject.createDefault(false)
    /**
     * Starts as an already disposed handle, so stopStreaming has something to pass on before any
     * stream has started.
     */
    private var streamSubscription: Disposable = Disposables.disposed()

    fun pause() {
        visibilitySubject.onNext(false)
    }

    fun resume() {
        visibilitySubject.onNext(true)
    }

    fun startStreaming(
        onStreamed: (AccountBalanceModel) -> Unit,
        showSign: Boolean
    ) {
        // combineLatest waits until both the balance stream and account info have emitted once,
        // then reformats on each new value from either; LATEST keeps only the newest account info
        // when downstream lags.
        val streamer = Flowables.combineLatest(
            accountBalanceSubscription.balanceStream,
            accountInfoProvider.accountInfo()
                .toFlowable(BackpressureStrategy.LATEST)
        ) { balance, accountInfo ->
            formatModel(balance, accountInfo.currencyIso, showSign)
        }
            .switchOnLifecycle(visibilitySubject)

        // Replaces the held subscription with the new one; the callback is wrapped in
        // AccountBalanceConsumer and errors go to ErrorLoggingConsumer.
        streamSubscription = streamer.subscribe(AccountBalanceConsumer(onStreamed), ErrorLoggingConsumer)
    }

    /**
     * pnl and balance exist on every subtype, so they are formatted once up front; copy leaves any
     * field not named in a branch as it came in.
     */
    private fun formatModel(
        model: AccountBalanceModel,
        currencyCode: String,
        showSign: Boolean
    ): AccountBalanceModel {
        // Local helper so that every field uses the same currency code and sign setting.
        fun formatAmount(amount: String): String =
            currencyFormat.formatCurrency(currencyCode, amount, showSign)

        val pnl = formatAmount(model.pnl)
        val balance = formatAmount(model.balance)

        // Each subtype reformats its own money fields. Other also turns equityPct into percent
        // text through formatPercentage rather than currency formatting.
        return when (model) {
            is AccountBalanceModel.Stockbroking -> model.copy(
                pnl = pnl,
                balance = balance,
                available = formatAmount(model.available),
                openPositions = formatAmount(model.openPositions),
                accountValue = formatAmount(model.accountValue),
                bookCost = formatAmount(model.bookCost)
            )

            is AccountBalanceModel.Options -> model.copy(
                pnl = pnl,
                balance = balance,
                margin = formatAmount(model.margin),
                equity = formatAmount(model.equity),
                soldOptions = formatAmount(model.soldOptions),
                boughtOptions = formatAmount(model.boughtOptions)
            )

            is AccountBalanceModel.Mtf -> model.copy(
                pnl = pnl,
                balance = balance,
                available = formatAmount(model.available),
                openPositions = formatAmount(model.openPositions),
                accountValue = formatAmount(model.accountValue),
            )

            is AccountBalanceModel.Other -> model.copy(
                pnl = pnl,
                balance = balance,
                available = formatAmount(model.available),
                margin = formatAmount(model.margin),
                equity = formatAmount(model.equity),
                equityPct = model.equityPct.formatPercentage(),
            )
        }
    }

    fun stopStreaming() {
        streamSubscription = RxUtils.disposeSafely(streamSubscription)
    }

}
