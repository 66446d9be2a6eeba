/*
 * Turns each size boundary emission into a quantity range hint, with the minimum and maximum
 * formatted by toStringWithoutTrailingZeros, or hides the hint; the subscription lasts from attach
 * until dispose.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.SizeBoundaryStream
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Shows the quantity range the instrument allows; without a minimum and a maximum the hint is
 * hidden.
 */
class MinMaxQuantityHintPresenter @Inject constructor(
    private val sizeBoundaryStream: SizeBoundaryStream,
    private val stringResolver: StringResolver
) {
    private val disposables = CompositeDisposable()

    fun attach(view: MinMaxQuantityHintView) {
        // There is no observeOn here, so the view is called on whatever thread the boundary stream
        // emits on.
        sizeBoundaryStream.observeSizeBoundary()
            .subscribe {
                // An absent boundary, or one missing either the minimum or the maximum, hides the
                // hint rather than showing half a range.
                val boundary = it.orNull()
                val min = boundary?.minSize
                val max = boundary?.maxSize
                if (min != null && max != null) {
                    view.showHint(stringResolver.getFormattedString(R.string.mtf_min_max_quantity_hint,
                        min.toStringWithoutTrailingZeros(), max.toStringWithoutTrailingZeros()))
                } else {
                    view.hideHint()
                }
            }
            .addTo(disposables)
    }

    fun dispose() {
        disposables.clear()
    }
}
