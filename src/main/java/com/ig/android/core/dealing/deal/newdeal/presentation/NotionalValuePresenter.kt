/*
 * Turns the notional value stream into display text for one view. Each present amount is
 * currency-formatted, an absent one becomes a dash string, and the text reaches the view on
 * IgAndroidSchedulers.scheduler. attach stores the view and subscribes, while dispose cancels the
 * subscription and drops the view.
 */
package com.ig.android.core.dealing.deal.newdeal.presentation

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.NotionalValueStream
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

class NotionalValuePresenter @Inject constructor(
    private val currencyFormat: DecimalFormat,
    private val stringResolver: StringResolver,
    private val notionalValueStream: NotionalValueStream
) {
    private var view: NotionalValueView? = null
    /**
     * Starts disposed, so calling dispose() before any attach has nothing live to cancel.
     */
    private var subscription: Disposable = Disposables.disposed()

    private fun formatAmount(
        amount: BigDecimal,
        currencyCode: String
    ): Optional<String> = currencyCode.let { optionalOf(currencyFormat.formatCurrency(it, amount, true)) }

    private fun orDash(notionalValue: Optional<String>) = notionalValue.orNull() ?: stringResolver.getString(R.string.dash)

    private fun subscribeValue() {
        subscription = notionalValueStream.notionalValue
            .map { optional ->
                optional.orNull().run {
                    // A null value skips formatting and falls to Empty, which orDash renders as
                    // the dash.
                    this?.let {
                        formatAmount(it.amount, it.currencyCode)
                    }
                } ?: Empty
            }
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { view?.setNotionalValue(orDash(it)) }
    }

    fun dispose() {
        subscription = RxUtils.disposeSafely(subscription)
        view = null
    }

    fun attach(view: NotionalValueView) {
        this.view = view
        // Expects a preceding dispose: the new Disposable overwrites the field without ending any
        // earlier one.
        subscribeValue()
    }
}
