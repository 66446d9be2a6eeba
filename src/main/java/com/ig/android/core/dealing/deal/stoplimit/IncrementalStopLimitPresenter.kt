/*
 * Converts plus and minus presses on an incremental stop or limit field into new field text,
 * moving one unit at a time. attach stores the view and shows the buttons only while the unit
 * stream emits DISTANCE. For STOP it wires pipelines that first look up a minimum stop distance
 * for the current stop type, and for LIMIT it wires plain stepping pipelines. All subscriptions
 * share one CompositeDisposable, so detach ends them all; attach must come first because each bind
 * method does nothing while the view is null.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.widget.incremental.formatValue
import com.ig.android.core.dealing.widget.incremental.nextStepUp
import com.ig.android.core.dealing.widget.incremental.roundUpAboveMin
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject

class IncrementalStopLimitPresenter @Inject constructor(
    private val minStopDistanceDeterminer: MinStopDistanceDeterminer,
    private val stopLimitUnitStream: Observable<StopLimitUnit>
) {
    /**
     * Set at the start of attach, before any bind method runs, and each subscription captures it
     * from there.
     */
    private var view: IncrementalStopLimitView? = null

    /**
     * Cleared rather than disposed in detach, so the presenter can be attached again.
     */
    private val disposables = CompositeDisposable()

    /**
     * A parseable value moves to its next step up, and unparseable text such as an empty field
     * falls back to STEP, so the field shows 1.
     */
    private fun bindIncrements() {
        view?.let { view ->
            view.increments()
                .map { limit ->
                    limit.toBigDecimalOrNull()?.let { valueBD ->
                        valueBD.nextStepUp(STEP)
                    } ?: STEP
                }
                .subscribe {
                    view.setValue(it.toStringWithoutTrailingZeros())
                }
                .addTo(disposables)
        }
    }

    /**
     * Passes STEP as both the second and third arguments of formatValue, where the stop decrement
     * binding passes the resolved minimum distance as the second.
     */
    private fun bindDecrements() {
        view?.let { view ->
            view.decrements()
                .map { limit ->
                    formatValue(limit, STEP, STEP)
                }
                .subscribe {
                    view.setValue(it)
                }
                .addTo(disposables)
        }
    }

    /**
     * switchMap drops the previous stop type's increment subscription when a new type arrives, so
     * each press uses the latest type's minimum distance. Parseable text is rounded up above that
     * minimum, and unparseable text jumps straight to it; for example, empty text with a minimum
     * of 5 becomes 5.
     */
    private fun bindStopTypeMinDistance() {
        view?.let { view ->
            view.stopTypes()
                .switchMap { stopType ->
                    view.increments()
                        .flatMapSingle { stop ->
                            minStopDistanceDeterminer.observeMinStopDistance(
                                stopType = stopType,
                                defaultValue = STEP
                            ).map { minStopDistance ->
                                stop.toBigDecimalOrNull()?.let { valueBD ->
                                    valueBD.roundUpAboveMin(minStopDistance, STEP)
                                } ?: minStopDistance
                            }
                        }
                }.subscribe {
                    view.setValue(it.toStringWithoutTrailingZeros())
                }
                .addTo(disposables)
        }
    }

    /**
     * The decrement counterpart of the stop increment binding: formatValue receives the minimum
     * distance and returns the text to set.
     */
    private fun bindStopTypeFormatting() {
        view?.let { view ->
            view.stopTypes()
                .switchMap { stopType ->
                    view.decrements().flatMapSingle { stop ->
                        minStopDistanceDeterminer.observeMinStopDistance(
                            stopType = stopType,
                            defaultValue = STEP
                        ).map { minStopDistance ->
                            formatValue(stop, minStopDistance, STEP)
                        }
                    }
                }
                .subscribe {
                    view.setValue(it)
                }
                .addTo(disposables)
        }
    }

    /**
     * Only STOP and LIMIT bind steppers; any other value leaves just the button-visibility
     * binding active.
     */
    fun attach(view: IncrementalStopLimitView, stopLimit: StopLimit) {
        this.view = view
        stopLimitUnitStream
            .subscribe { view.setButtonsVisible(it == StopLimitUnit.DISTANCE) }
            .addTo(disposables)
        // Each press stream gets exactly one text-setting subscriber, chosen by the field kind.
        when (stopLimit) {
            StopLimit.STOP -> {
                bindStopTypeMinDistance()
                bindStopTypeFormatting()
            }
            StopLimit.LIMIT -> {
                bindIncrements()
                bindDecrements()
            }
            else -> { /* no op */ }
        }
    }

    fun detach() {
        disposables.clear()
        view = null
    }
}

/**
 * Acts as the increment, the fallback for unparseable text and the default minimum distance.
 */
private val STEP = BigDecimal.ONE
