/*
 * Steps a deal-size field. Each increment or decrement is paired with the latest minimum size from
 * the size-boundary stream, and the result is written back to the view. The step is 100 for Mtf
 * accounts and 1 otherwise. Increments are clamped so the written size is never below the minimum.
 */
package com.ig.android.core.dealing.widget.incremental

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.trade.SizeBoundaryStream
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import javax.inject.Inject

class IncrementalSizeEditTextPresenter @Inject constructor(
    private val sizeBoundaryStream: SizeBoundaryStream,
    accountInfoProvider: DealingAccountInfoProvider
) {
    private val step = if (accountInfoProvider.accountType is AccountType.Mtf)
        BigDecimal.valueOf(100) else BigDecimal.ONE
    private val disposables = CompositeDisposable()

    fun detach() {
        disposables.clear()
    }

    fun attach(view: IncrementalView) {
        bindIncrements(view)
        bindDecrements(view)
    }

    /**
     * When minSize is smaller than one step, input below it jumps straight to minSize: with step 1
     * and minSize 0.5, "0.2" gives 0.5. Text that is not a number also gives minSize.
     */
    private fun computeClampedSize(s: String, minSize: BigDecimal): BigDecimal =
        when {
            minSize >= step || (s.toBigDecimalOrNull()?.let { it >= minSize } ?: true) ->
                s.toBigDecimalOrNull()
                    ?.nextStepUp(step)
                    ?.let { if (it >= minSize) it else minSize }
                    ?: minSize
            else -> minSize
        }

    private fun minSizes(): Observable<BigDecimal> =
        sizeBoundaryStream.observeSizeBoundary()
            .map { it.orNull()?.minSize ?: BigDecimal.ONE }

    private fun bindDecrements(view: IncrementalView) {
        // Events that arrive before minSizes() has emitted are dropped by withLatestFrom.
        view.decrements()
            .withLatestFrom(minSizes())
            .subscribe { (s: String, minSize: BigDecimal) ->
                view.setValue(formatValue(s, minSize, step))
            }.addTo(disposables)
    }

    private fun bindIncrements(view: IncrementalView) {
        view.increments()
            .withLatestFrom(minSizes())
            .subscribe { (s: String, minSize: BigDecimal) ->
                view.setValue(computeClampedSize(s, minSize).toStringWithoutTrailingZeros())
            }.addTo(disposables)
    }
}
