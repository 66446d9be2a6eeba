/*
 * Drives the balance dashboard view. attach picks the three value labels from the account type,
 * starts the balance streamer with a renderer that fills in the values, and subscribes to account
 * info for the name. The expanded flag is kept in BalanceDashboardPreferences: toggleExpanded
 * flips and stores it, and pause and resume follow the host's visibility, resuming the streamer
 * only when the stored flag is expanded. All view updates go through a nullable view reference
 * that detach clears after disposing the subscription and stopping the streamer.
 */
package com.zenmeria.android.accounts.dashboard.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.commons.RxUtils
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.account.model.AccountBalanceModel
import com.zenmeria.android.accounts.account.model.AccountInfo
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.account.presentation.BalanceAccountStreamer
import com.zenmeria.android.accounts.dashboard.model.BalanceDashboardPreferences
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class BalanceDashboardPresenter @Inject constructor(
    private val accountInfoProvider: AccountInfoProvider,
    private val preferences: BalanceDashboardPreferences,
    private val balanceAccountStreamer: BalanceAccountStreamer) {

    private var view: BalanceDashboardView? = null
    /**
     * Starts as an already disposed Disposable so that detach has a value to pass to
     * RxUtils.disposeSafely even if attach never ran.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun detach() {
        disposable = RxUtils.disposeSafely(disposable)
        balanceAccountStreamer.stopStreaming()
        view = null
    }

    /**
     * Labels by account type: Stockbroking gives available, account value and positions. Mtf gives
     * available, account value and turbo value. Options gives cash, account value and margin. Any
     * other type gives funds, available and margin.
     */
    fun attach(view: BalanceDashboardView) {
        this.view = view
        val accountType = accountInfoProvider.accountType
        val firstValueLabel = if (accountType is AccountType.Stockbroking || accountType == AccountType.Mtf) {
            R.string.available
        } else if (accountType == AccountType.Options) {
            R.string.cash
        } else {
            R.string.funds
        }

        val secondValueLabel = if (accountType is AccountType.Stockbroking || accountType == AccountType.Mtf || accountType == AccountType.Options) {
            R.string.account_value
        } else {
            R.string.available
        }

        val thirdValueLabel = if (accountType is AccountType.Stockbroking) {
            R.string.positions
        } else if (accountType is AccountType.Mtf) {
            R.string.turbo_value
        } else {
            R.string.margin
        }

        view.setFirstValueLabel(firstValueLabel)
        view.setSecondValueLabel(secondValueLabel)
        view.setThirdValueLabel(thirdValueLabel)
        view.setDemoIndicatorVisible(accountInfoProvider.demoClient)
        balanceAccountStreamer.startStreaming(BalanceModelRenderer(view), true)

        disposable = accountInfoProvider.accountInfo().subscribe(AccountNameConsumer(view))
    }

    /**
     * The argument is the current expanded state, and the new state is its negation. For example,
     * true collapses the values with animation, pauses the streamer and stores false.
     */
    fun toggleExpanded(expanded: Boolean) {
        val newValue = expanded.not()
        if(newValue) {
            balanceAccountStreamer.resume()
        } else {
            balanceAccountStreamer.pause()
        }
        updateDashboardState(newValue, true)
        preferences.expanded = newValue
    }

    fun pause() {
        balanceAccountStreamer.pause()
    }

    /**
     * Reapplies the stored state without animation. A collapsed state leaves the streamer as it
     * was, which after pause means it stays paused.
     */
    fun resume() {
        val expanded = preferences.expanded
        updateDashboardState(expanded)
        if(expanded) {
            balanceAccountStreamer.resume()
        }
    }

    /**
     * Does nothing while no view is attached.
     */
    private fun updateDashboardState(value: Boolean, animated: Boolean = false) {
        view?.apply {
            if (value) {
                setValuesExpanded(animated)
                showHideAction()
            } else {
                setValuesVisible(animated)
                showShowAction()
            }
        }
    }

    private class AccountNameConsumer(val view: BalanceDashboardView) : Consumer<AccountInfo> {
        override fun accept(info: AccountInfo) {
            view.setAccountName(info.clientName)
        }

    }

    private class BalanceModelRenderer(val view: BalanceDashboardView) : (AccountBalanceModel) -> Unit {
        /**
         * Renders the [AccountBalanceModel].
         */
        override fun invoke(model: AccountBalanceModel) {
            view.renderBalance(model)
        }

        /**
         * The PNL is set for every variant. The three value slots are then mapped per variant, and
         * Stockbroking and Mtf fill the same fields.
         */
        private fun BalanceDashboardView.renderBalance(model: AccountBalanceModel) {
            setPnlValue(model.pnl)
            when (model) {
                is AccountBalanceModel.Options -> {
                    setFirstValue(model.balance)
                    setSecondValue(model.equity)
                    setThirdValue(model.margin)
                }
                is AccountBalanceModel.Stockbroking -> {
                    setFirstValue(model.available)
                    setSecondValue(model.accountValue)
                    setThirdValue(model.openPositions)
                }
                is AccountBalanceModel.Mtf -> {
                    setFirstValue(model.available)
                    setSecondValue(model.accountValue)
                    setThirdValue(model.openPositions)
                }
                is AccountBalanceModel.Other -> {
                    setFirstValue(model.balance)
                    setSecondValue(model.available)
                    setThirdValue(model.margin)
                }
            }
        }
    }
}
