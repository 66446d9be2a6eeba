/*
 * Operations a limit presenter calls on its view: showing a string-resource label and setting the
 * decimal places.
 */
package com.ig.android.core.dealing.deal.stoplimit

import androidx.annotation.StringRes

interface LimitView {
    fun setLabel(@StringRes labelId: Int)
    fun setLimitDecimalPlaces(decimalPlaces: Int)
}
