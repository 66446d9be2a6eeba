/*
 * Keeps the plus and minus buttons of an IncrementalView in step with its text. Minus is enabled
 * for any non-empty text. Plus is enabled while the text is not a number or is below the cap
 * derived from getMaxLength. Text changes are tracked between attach and detach, and
 * onEnabledChanged either applies the same rule or turns both buttons off.
 */
package com.ig.android.core.dealing.widget.incremental

import com.ig.android.core.commons.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.pow

class IncrementalEditTextPresenter @Inject constructor() {

    private var subscription: Disposable = Disposables.disposed()

    fun attach(view: IncrementalView) {
        subscription = view.textChanges().subscribe {
            updateButtonsState(view, it)
        }
    }

    fun detach() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    /**
     * Computes 10 to the power of places, minus 1. Places 8 gives 1.0E8 minus 1, which is
     * 99999999, so "99999999" with a max length of 8 disables plus.
     */
    private fun maxValueForPlaces(places: Int): BigDecimal {
        return BigDecimal(10.0.pow(places).toString()).subtract(BigDecimal.ONE)
    }

    fun onEnabledChanged(view: IncrementalView, enabled: Boolean, text: CharSequence) {
        if (enabled) {
            updateButtonsState(view, text)
        } else {
            view.setPlusButtonEnabled(false)
            view.setMinusButtonEnabled(false)
        }
    }

    private fun updateButtonsState(view: IncrementalView, text: CharSequence) {
        view.setMinusButtonEnabled(text.isNotEmpty())

        val enteredValue = text.toString().toBigDecimalOrNull()
        view.setPlusButtonEnabled(
                enteredValue == null || enteredValue < maxValueForPlaces(view.getMaxLength())
        )
    }
}
