/*
 * Combines the consideration amount stream with network status and turns each pair into a display
 * string for the attached view. startUpdates subscribes and clearSubscription disposes. attachView
 * and detachView only swap the target, so values that arrive while no view is attached are
 * dropped.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.consideration

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.AmountWithCurrencyFormatter
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.di.MtfConsiderationStream
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

class MtfConsiderationPresenter @Inject constructor(
    @MtfConsiderationStream private val considerationStream: Flowable<Optional<MultipleCurrencyAmount>>,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val formatter: AmountWithCurrencyFormatter
) {

    private var view: MtfConsiderationView? = null
    /**
     * Starts out disposed, so clearing before any startUpdates call has nothing to release.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun startUpdates() {
        subscribeConsiderationUpdates()
    }

    fun attachView(view: MtfConsiderationView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun clearSubscription() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    private fun subscribeConsiderationUpdates() {
        subscription = Flowables.combineLatest(
            considerationStream,
            networkConnectionObserver.observeStatusChanges().toFlowable(BackpressureStrategy.LATEST)
        ) { consideration, connectionStatus ->
            if (connectionStatus == ConnectionStatus.CONNECTED) {
                // An empty Optional falls back to the dash placeholder, the same as a lost
                // connection.
                consideration.orNull()?.let { amount ->
                    val absoluteValue = absoluteAmountFor(amount.tradeCurrency)
                    val absoluteEqualValue = amount.accountCurrency?.let { absoluteAmountFor(it) }
                    formatter.formatMultipleAmount(amount.copy(absoluteValue, absoluteEqualValue))
                } ?: EMPTY_VALUE
            } else {
                EMPTY_VALUE
            }
        }
            .subscribe { consideration -> view?.showValue(consideration) }
    }

    /**
     * Keeps the currency and other fields and replaces only the amount with its absolute value.
     */
    private fun absoluteAmountFor(amount: MonetaryAmount) = amount.copy(amount = amount.amount.abs())

    companion object {
        private const val EMPTY_VALUE = "—"
    }
}
