/*
 * Drives the text of a stop or limit hint view from the selected unit. Each unit emission switches
 * to a new source and cancels the previous one. In distance mode a stop shows a minimum-distance
 * hint picked by the current stop type and a limit shows nothing. In level mode the injected level
 * hint streams are used. The one subscription starts in onVisible and is released through dispose
 * when the view hides.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.di.LimitInLevelHint
import com.ig.android.core.dealing.di.StopInLevelHint
import com.ig.android.core.dealing.trade.MarketDealerStreams

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables

import javax.inject.Inject

class StopLimitHintPresenter @Inject constructor(
    @StopInLevelHint private val stopInLevelHint: Flowable<String>,
    @LimitInLevelHint private val limitInLevelHint: Flowable<String>,
    private val dealingConfiguration: DealingConfiguration,
    private val marketDealerStreams: MarketDealerStreams,
    private val minStopFormatter: MinStopFormatter,
    private val stopLimitUnitStream: Observable<StopLimitUnit>
) {

    /**
     * Starts as an already disposed handle, so dispose is harmless before the first onVisible.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun dispose() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun onVisible(view: StopLimitHintView, stopLimit: StopLimit) {
        // LATEST keeps only the newest unit if the chain falls behind, and results are delivered
        // on IgAndroidSchedulers.scheduler before reaching the view.
        subscription = stopLimitUnitStream.toFlowable(BackpressureStrategy.LATEST)

            .switchMap { unit ->
                when (unit) {
                    StopLimitUnit.DISTANCE -> when (stopLimit) {
                        // Emits only once both the market hints and a first stop type have
                        // arrived, then again on each stop type change; a guaranteed stop gets the
                        // guaranteed hint and any other type gets the normal one.
                        StopLimit.STOP -> Flowables.combineLatest(
                            hints(),
                            stopTypes(view)
                        ) { hints, stopType ->
                            if (stopType == StopType.GUARANTEED) {
                                hints.guaranteedHint
                            } else {
                                hints.normalHint
                            }
                        }
                        // The empty string makes the consumer clear the hint, so a limit in
                        // distance mode shows no text.
                        StopLimit.LIMIT -> Flowable.just("")
                    }
                    StopLimitUnit.LEVEL -> when (stopLimit) {
                        StopLimit.STOP -> stopInLevelHint
                        StopLimit.LIMIT -> limitInLevelHint
                    }
                }
            }

            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe(HintConsumer(view))
    }

    private fun stopTypes(view: StopLimitHintView): Flowable<StopType> {
        // With stop types disabled the type is fixed at NORMAL, so the normal hint is always
        // chosen.
        return if (dealingConfiguration.stopTypesEnabled) {
            view.stopTypes().toFlowable(BackpressureStrategy.LATEST)
        } else {
            Flowable.just(StopType.NORMAL)
        }
    }

    private fun hints(): Flowable<Hints> {
        // Only the first market detail is used, so later updates leave the hints unchanged, and a
        // stream that completes empty ends in an error instead.
        return marketDealerStreams.marketDetail
            .firstOrError()
            .map { Hints(it.formatLimitHint(), it.formatStopHint()) }
            .toFlowable()
    }

    /**
     * The minimum normal distance and the market's decimalPlacesFactor are both passed to
     * MinStopFormatter to build the text.
     */
    private fun MarketData.Detail.formatLimitHint(): String {
        return minStopFormatter.format(dealingRules.minNormalStopOrLimitDistance, decimalPlacesFactor)
    }

    private fun MarketData.Detail.formatStopHint(): String {
        return minStopFormatter.format(dealingRules.minGuaranteedStopDistance, decimalPlacesFactor)
    }

    private class HintConsumer(private val view: StopLimitHintView) : Consumer<String> {
        override fun accept(text: String) {
            // Empty text, such as the limit hint in distance mode, clears the view instead of
            // showing a blank hint.
            if (text.isEmpty()) {
                view.clearHint()
            } else {
                view.showHint(text)
            }
        }
    }
}
