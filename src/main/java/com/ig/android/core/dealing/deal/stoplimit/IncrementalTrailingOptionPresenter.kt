/*
 * Wires an incremental view's increment and decrement taps to a minimum-value lookup and writes
 * the adjusted value back into the view. attach stores the view and subscribes both streams into
 * one CompositeDisposable, and detach clears them and drops the view, so a detached presenter
 * needs attach again before it reacts. Each tap carries the current text, which is combined with
 * the minimum for the field type and step. switchMapSingle drops a pending lookup when a newer tap
 * arrives, so only the latest tap updates the field.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.widget.incremental.IncrementalView
import com.ig.android.core.dealing.widget.incremental.formatValue
import com.ig.android.core.dealing.widget.incremental.roundUpAboveMin
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class IncrementalTrailingOptionPresenter @Inject constructor(
    private val minTrailingOptionValueDeterminer: MinTrailingOptionValueDeterminer
) {

    /**
     * Null before attach and after detach; the bind methods use a safe call, so without a view
     * they subscribe nothing.
     */
    private var incrementalView: IncrementalView? = null

    private val disposables = CompositeDisposable()

    fun attach(view: IncrementalView, fieldType: TrailingOptionFieldType) {
        this.incrementalView = view

        bindIncrement(fieldType)
        bindDecrement(fieldType)
    }

    fun detach() {
        disposables.clear()
        incrementalView = null
    }

    private fun bindIncrement(fieldType: TrailingOptionFieldType) {
        incrementalView?.run {
            increments()
                    .switchMapSingle { value ->
                        minTrailingOptionValueDeterminer.observeMinTrailingOptionValue(fieldType, step)
                                .map { minimum ->
                                    // Fall back to the minimum if
                                    // unable to parse input
                                    value.toBigDecimalOrNull()?.let { it.roundUpAboveMin(minimum, step) } ?: minimum
                                }
                    }.subscribe { value -> setValue(value.toStringWithoutTrailingZeros()) }
                    .addTo(disposables)
        }
    }

    private fun bindDecrement(fieldType: TrailingOptionFieldType) {
        incrementalView?.run {
            decrements()
                    .switchMapSingle { value ->
                        minTrailingOptionValueDeterminer.observeMinTrailingOptionValue(fieldType, step)
                                .map { minValue ->
                                    formatValue(value, minValue, step)
                                }
                    }
                    .subscribe { value -> setValue(value) }
                    .addTo(disposables)
        }
    }
}
