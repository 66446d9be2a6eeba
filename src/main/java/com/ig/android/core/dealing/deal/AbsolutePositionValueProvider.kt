/*
 * Publishes the position value as display text. The text is recomputed whenever either the value
 * stream or the network status emits. Only the trade-currency amount is shown, as its absolute
 * value, without the currency code and rounded up.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.di.PositionValueStream
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables

import java.math.RoundingMode
import java.text.DecimalFormat

import javax.inject.Inject

/**
 * Both streams are injected, and the combined Flowable is built once, when the object is
 * constructed.
 */
class AbsolutePositionValueProvider @Inject constructor(@PositionValueStream positionValueStream: Flowable<Optional<MultipleCurrencyAmount>>,
                                                        currencyFormat: DecimalFormat,
                                                        networkConnectionObserver: NetworkConnectionObserver)
{
    // A dash is shown while disconnected or when no value can be formatted.
    val positionValue: Flowable<String> =
            Flowables.combineLatest(positionValueStream, networkConnectionObserver.observeStatusChanges().toFlowable(BackpressureStrategy.LATEST)) { value, status ->
                if (status == ConnectionStatus.CONNECTED) {
                    // combineLatest emits nothing until both sources have emitted at least once.
                    // Status changes are converted with LATEST backpressure, so only the newest
                    // status is held. An empty Optional or a null trade currency falls through to
                    // the dash.
                    value.orNull()?.tradeCurrency?.let {
                        // abs plus RoundingMode.UP rounds away from zero on the magnitude. For
                        // example, -12.341 becomes 12.35 if the format keeps two decimals.
                        currencyFormat.formatCurrency(it.currencyCode, it.amount.abs(), showCurrencyCode = false, roundingMode = RoundingMode.UP)
                    } ?: "\u2014"
                } else "\u2014"
            }
}
