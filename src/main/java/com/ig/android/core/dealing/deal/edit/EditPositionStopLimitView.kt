/*
 * Operations the stop or limit editing screen offers: setters for levels, trailing stop values,
 * text, visibility and enablement, plus removeAll, a Boolean stream that the presenter subscribes
 * to.
 */
package com.ig.android.core.dealing.deal.edit

import androidx.annotation.StringRes
import com.ig.android.core.dealing.data.StopType
import io.reactivex.Observable

interface EditPositionStopLimitView {
    fun setStopLevel(stopLevel: String)

    fun removeAll(): Observable<Boolean>

    fun setFieldEnabled(enabled: Boolean)

    fun setMultipleVisibility(visible: Boolean)

    fun setRemoveAllText(@StringRes textId: Int)

    fun setRemoveAllVisibility(visible: Boolean)

    fun setStopType(stopType: StopType)

    fun setTrailingStopDistance(distance: String)

    fun setTrailingStopIncrement(increment: String)
}
