/*
 * Combines the account currency with the streamed figure into formatted text for the view. It
 * subscribes on attach and disposes on detach.
 */
package com.zenmeria.android.payments.subscription.presentation

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.commons.IgAndroidSchedulers
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.subscription.AvailableFundsInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Flowables
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Shows the account's available-to-withdraw figure in the account's currency.
 */
class AvailableToWithdrawPresenter @Inject constructor(
    private val interactor: AvailableFundsInteractor,
    private val accountInfoProvider: PaymentsAccountInfoProvider,
    private val currencyFormat: DecimalFormat
) {

    private var view: AvailableToWithdrawView? = null
    /**
     * Starts out disposed, so detach also works before any attach.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: AvailableToWithdrawView) {
        this.view = view
        // combineLatest emits only after both streams have a value, then on every change of
        // either. Values that are not numbers, such as the streamer's empty default, are filtered
        // out before toBigDecimal could throw.
        disposable = Flowables.combineLatest(
            accountInfoProvider.observeAccountInfo().map { it.currencyIsoCode }.toFlowable(BackpressureStrategy.LATEST),
            interactor.observeAvailableFunds().filter { it.toBigDecimalOrNull() != null }
        ) { currencyIsoCode, amount -> currencyFormat.formatCurrency(currencyIsoCode, amount.toBigDecimal()) }
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { this.view?.showAvailableToWithdraw(it) }
    }

    fun detach() {
        disposable.dispose()
        view = null
    }
}
