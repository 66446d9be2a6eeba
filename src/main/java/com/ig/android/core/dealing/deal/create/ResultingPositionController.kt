/*
 * Shows the signed size that a position would have after the entered deal is added to the existing
 * one. bind combines the existing position's signed size with the latest deal input and sums them.
 * It then formats the result and pushes it to the view on IgAndroidSchedulers.scheduler. The
 * resulting Disposable is held in subscription so that disposeSubscription can release it.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.base.isZero
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.toMarketDirectionOrNull
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import javax.inject.Inject

class ResultingPositionController @Inject constructor(
    private val positionDetails: Flowable<out PositionDetails>,
    private val stringResolver: StringResolver
) {

    /**
     * Starts as an already-disposed Disposable, so disposeSubscription has something to act on
     * before bind.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun disposeSubscription() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun bind(
        view: ResultingPositionView,
        resultingPositionInput: Observable<Optional<ResultingPositionInput>>
    ) {
        subscription = Flowable.combineLatest(
            positionDetails
                .map(PositionDirectionSizeMapper)
                .distinctUntilChanged()
                .map { (direction, size) -> direction.signedSize(size) },
            resultingPositionInput
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged(),
            BiFunction<BigDecimal, Optional<ResultingPositionInput>, Optional<BigDecimal>> { existingSignedPositionSize, positionSize ->
                positionSize.orNull()?.let { resultingPositionInput ->
                    val current =
                        resultingPositionInput.direction.signedSizeOptional(resultingPositionInput.size)
                            .orNull()
                    // Empty input, or a direction that has no market direction, yields Empty.
                    // Otherwise the sizes add, so an existing +5 plus an input signed to -8 gives
                    // -3.
                    optionalOf(current?.plus(existingSignedPositionSize))
                } ?: Empty
            })
            .distinctUntilChanged()
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { signedPositionSizeOptional ->
                signedPositionSizeOptional.orNull()?.apply {
                    // Zero shows the none string, positives get an explicit "+" prefix, and
                    // negatives keep their own minus sign.
                    val resultingSignedPositionSizeText = when {
                        isZero() -> stringResolver.getString(R.string.none)
                        this > BigDecimal.ZERO -> "+${this.toStringWithoutTrailingZeros()}"
                        else -> this.toStringWithoutTrailingZeros()
                    }
                    view.showResultingPosition(resultingSignedPositionSizeText)
                } ?: run {
                    // Empty means no usable input, so a dash string is shown instead of a size.
                    view.showResultingPosition(stringResolver.getString(R.string.dash))
                }
            }
    }

    private fun DealDirection.signedSizeOptional(size: BigDecimal): Optional<BigDecimal> {
        // When toMarketDirectionOrNull returns null, the result is Empty rather than a size.
        return this.toMarketDirectionOrNull()?.let { optionalOf(it.signedSize(size)) } ?: Empty
    }


    private fun Direction.signedSize(
        size: BigDecimal
    ): BigDecimal {
        val sign = this.sign
        // The multiplier is the direction's sign text followed by 1, so a sign of "-" turns size 3
        // into -3. stripTrailingZeros normalises scale so that equal sizes compare equal in
        // distinctUntilChanged.
        return size.times(BigDecimal("${sign}1"))
            .stripTrailingZeros()
    }
}
