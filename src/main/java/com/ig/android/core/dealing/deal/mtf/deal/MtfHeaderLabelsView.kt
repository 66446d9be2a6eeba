/*
 * Contract between MtfHeaderLabelsPresenter and the header view: the presenter pushes label values
 * and navigation, and the view exposes info-icon taps as a stream.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import io.reactivex.Observable

interface MtfHeaderLabelsView {
    fun turboInfoIconClicks(): Observable<Unit>

    fun setDirectionLabel(
        @StringRes textRes: Int,
        @AttrRes colorAttrRes: Int,
        @IdRes iconRes: Int
    )

    fun navigateToTurboInfo()

    fun setInstrumentName(value: String)

    fun setStrikeLevel(value: String)
}
