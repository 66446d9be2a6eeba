/*
 * Recomputes the bid/offer limit each time the user's points input or the prices emit, pairing
 * each new value with the other stream's latest one, and delivers results on the main scheduler.
 */
package com.ig.android.core.dealing.trade.positions.bidofferlimit

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Prices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class BidOfferLimitCombiner(private val bidOfferLimitCalculator: BidOfferLimitCalculator) {
  fun combineInputs(
    userInput: Observable<Optional<BidOfferLimitInput>>,
    prices: Flowable<Prices>
  ): Flowable<Optional<BidOfferLimit>> {
    // An empty input yields an empty result without calling the calculator.
    val looseBidOffer = BiFunction { input: Optional<BidOfferLimitInput>, prices: Prices ->
      optionalOf(input.orNull()?.let { bidOfferLimitCalculator.calculate(prices, it.pointsThroughCurrentPrice, it.marketData) })
    }

    // User input keeps only its newest value when downstream lags.
    return Flowable.combineLatest(
      userInput.toFlowable(BackpressureStrategy.LATEST),
      prices,
      looseBidOffer
    ).distinctUntilChanged().switchToMainScheduler()
  }
}
