/*
 * Formats the interactor's resulting balances in the account's currency and pushes them to the
 * attached view. Account info is mapped to its ISO code, and each new code replaces the inner
 * balance stream through switchMap. attach starts the subscription, and detach disposes it and
 * drops the view.
 */
package com.zenmeria.android.payments.resultingbalance.presentation

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.commons.IgAndroidSchedulers
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.resultingbalance.interactor.ResultingBalanceInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Presents the resulting balance after the transaction for the account
 * related to the selected payment method. The presentation updates itself automatically based on changes to the
 * provided amount as well as updates to all account balances.
 */
class ResultingBalancePresenter @Inject constructor(
        private val interactor: ResultingBalanceInteractor,
        private val currencyFormat: DecimalFormat,
        private val accountInfoProvider: PaymentsAccountInfoProvider) {

    private var view: ResultingBalanceView? = null
    /**
     * Starts already disposed, so calling detach before any attach has nothing left to dispose.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: ResultingBalanceView) {
        this.view = view
        subscribeToBalances()
    }

    private fun subscribeToBalances() {
        // switchMap cancels the balance stream for the previous currency, so amounts are never
        // formatted with a stale code; results move to the IgAndroidSchedulers scheduler before
        // reaching the view.
        disposable = accountInfoProvider.observeAccountInfo()
                .toFlowable(BackpressureStrategy.LATEST)
                .map { it.currencyIsoCode }
                .switchMap { currencyIsoCode ->
                    interactor.observeResultingBalances().map {
                        ResultingBalanceModel(
                                resultingFunds = formatAmount(it.resultingFunds, currencyIsoCode),
                                resultingAvailable = formatAmount(it.resultingAvailable, currencyIsoCode))
                    }
                }
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { resultingBalanceModel ->
                    view?.let { view ->
                        view.showFunds(resultingBalanceModel.resultingFunds)
                        view.showAvailable(resultingBalanceModel.resultingAvailable)
                    }
                }
    }

    /**
     * Disposing stops further emissions, and the null view makes the subscriber's let skip any
     * call that would otherwise reach it.
     */
    fun detach() {
        disposable.dispose()
        view = null
    }

    /**
     * A null value, e.g. when the interactor cannot parse a balance string such as "abc", yields
     * the placeholder instead of a formatted amount.
     */
    private fun formatAmount(value: BigDecimal?, currencyIsoCode: String): String {
        return value?.let {
            currencyFormat.formatCurrency(currencyIsoCode, value)
        } ?: VALUE_PLACEHOLDER
    }

    private data class ResultingBalanceModel(
            val resultingFunds: String,
            val resultingAvailable: String
    )

    private companion object {
        const val VALUE_PLACEHOLDER = "\u2014"
    }
}
