/*
 * Turns a stream of user commission input into a stream of Commission values, for either opening
 * or closing a position. Each method pairs the latest input with the latest prices or position
 * details and rebuilds CommissionCalculatorData through the matching factory. It then passes that
 * data to the calculator and delivers results through switchToMainScheduler. Market data is
 * captured once per call, so new rates or a new lot size are only picked up by calling again.
 */
package com.ig.android.core.dealing.trade.positions.commission

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Prices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables

class CommissionCombiner(
        private val calculator: CommissionCalculator
) {

    fun combineClosing(
            commissionInput: Observable<Optional<ClosingCommissionInput>>,
            marketData: MarketData.Detail,
            positionDetailsStream: Flowable<out PositionDetails>
    ): Flowable<Commission> {
        // combineLatest emits nothing until both streams have produced a value, then recalculates
        // on every emission from either one. On the input side, backpressure keeps only the newest
        // value, and distinctUntilChanged drops an input equal to the previous one, so repeated
        // identical input never triggers a recalculation.
        return Flowables.combineLatest(
                        commissionInput.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
                        positionDetailsStream
                ) { optionalInput, details ->
                    calculator.calculate(
                            CommissionCalculatorData.createClosing(
                                    marketData.commissionsRateData, marketData.lotSize, details, optionalInput
                            )
                    )
                }
                .switchToMainScheduler()
    }

    fun combineOpening(
            commissionInput: Observable<Optional<OpeningCommissionInput>>,
            marketData: MarketData.Detail,
            pricesStream: Flowable<Prices>
    ): Flowable<Commission> {
        // This is the same combination as for closing, but driven by price ticks. Each new quote
        // recalculates the commission for the latest input, even when that input is unchanged.
        return Flowables.combineLatest(
                        commissionInput.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
                        pricesStream
                ) { optionalInput, prices ->
                    calculator.calculate(
                            CommissionCalculatorData.createOpening(
                                    marketData.commissionsRateData,
                                    marketData.lotSize,
                                    optionalInput,
                                    prices
                            )
                    )
                }
                .switchToMainScheduler()
    }
}
