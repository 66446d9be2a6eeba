/*
 * Drives an order-level field that steps up and down. Once the provider emits a decimal scale, it
 * builds a step of ten to the minus scale and binds the view's increment and decrement streams to
 * it. Increments add the step and truncate the result. Decrements round up, subtract the step and
 * clear the field at zero. Every subscription goes into one container, which detach empties.
 */
package com.ig.android.core.dealing.widget.incremental

import com.ig.android.core.base.isZero
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.priceFor
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import javax.inject.Inject

class IncrementalOrderLevelEditTextPresenter @Inject constructor(
    private val incrementScaleProvider: IncrementScaleProvider,
    private val rates: Flowable<out Rates>
) {
    /**
     * Set only between attach and detach. The bindings read it when the scale arrives, so a detach
     * before then leaves nothing bound.
     */
    private var view: IncrementalOrderLevelView? = null
    private val disposables = CompositeDisposable()

    fun detach() {
        // clear, rather than dispose, keeps the container usable for a later attach.
        disposables.clear()
        view = null
    }

    fun attach(view: IncrementalOrderLevelView) {
        this.view = view
        incrementScaleProvider.getScale()
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { incrementScale ->
                val increment = 10.toBigDecimal().pow(-incrementScale, MathContext.DECIMAL32)
                bindIncrements(increment, incrementScale)
                bindDecrements(increment, incrementScale)
            }.addTo(disposables)
    }

    private fun computeDecrementedLevel(s: String, increment: BigDecimal, incrementScale: Int): String =
        s.toBigDecimalOrNull()
            ?.let {
                // Do not decrement level if it's already in 0.
                if (!it.isZero()) {
                    // Rounding up first puts the value on the step grid. At scale 2, "1.234"
                    // becomes 1.24 and then 1.23.
                    val scaled = it.setScale(incrementScale, RoundingMode.UP)
                    val decrementedLevel = scaled - increment
                    // A result of zero, as from "0.01" at scale 2, leaves an empty field rather
                    // than "0".
                    if (!decrementedLevel.isZero()) {
                        decrementedLevel.stripTrailingZeros().toPlainString()
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } ?: ""

    private fun bindDecrements(increment: BigDecimal, incrementScale: Int) {
        view?.apply {
            decrements()
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { s: String ->
                    setValue(computeDecrementedLevel(s, increment, incrementScale))
                }.addTo(disposables)
        }
    }

    private fun bindIncrements(increment: BigDecimal, incrementScale: Int) {
        view?.apply {
            // Increments are dropped until directions() has emitted. At scale 2, "1.234" plus 0.01
            // is 1.244, truncated to 1.24. Text that is not a number, such as "", takes the first
            // rate price for the latest direction instead.
            increments()
                .withLatestFrom(directions())
                .flatMapSingle { (s, direction) ->
                    s.toBigDecimalOrNull()
                        ?.let { Single.just((it + increment).setScale(incrementScale, RoundingMode.DOWN)) }
                        ?: rates.map { it.priceFor(direction) }.firstOrError()
                }
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { level ->
                    setValue(level.stripTrailingZeros().toPlainString())
                }.addTo(disposables)
        }
    }
}
