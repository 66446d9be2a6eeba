/*
 * Two-button view that the presenter labels with string resources and colours using theme colour
 * attributes.
 */
package com.ig.android.core.dealing.widget

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

interface KnockoutsSwitchView {

    fun setLeftButtonBackgroundColor(@AttrRes colorAttrRes: Int)
    fun setLeftButtonText(@StringRes textRes: Int)

    fun setRightButtonBackgroundColor(@AttrRes colorAttrRes: Int)
    fun setRightButtonText(@StringRes textRes: Int)

}
