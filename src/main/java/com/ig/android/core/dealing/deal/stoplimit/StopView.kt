/*
 * Contract between StopPresenter and the stop UI: setters for labels, spinner, hints, info text
 * and decimal places. observeStopType is the only stream back, and the presenter subscribes to it
 * on attach.
 */
package com.ig.android.core.dealing.deal.stoplimit

import androidx.annotation.StringRes
import com.ig.android.core.dealing.data.StopType
import io.reactivex.Observable

interface StopView {

    fun setSingleStopTypeLabelVisibility(isVisible: Boolean)

    fun setSingleStopTypeLabel(stopType: StopType)

    fun setStopTypesSpinnerVisibility(isVisible: Boolean)

    fun setStopTypesSpinnerData(stopTypes: List<StopType>)

    /**
     * Should emit the selected stop type; the presenter filters repeats itself.
     */
    fun observeStopType(): Observable<StopType>

    fun setStopType(stopType: StopType)

    fun setStopInfo(message: String)

    fun clearStopInfo()

    fun setLabel(@StringRes stringRes: Int)

    fun setTrailingStepVisibility(isVisible: Boolean)

    fun setTrailingStepHint(hint: String)

    fun setTrailingDistanceVisibility(isVisible: Boolean)

    fun setTrailingDistanceHint(hint: String)

    fun setStopDecimalPlaces(decimalPlacesFactor: Int)
}
