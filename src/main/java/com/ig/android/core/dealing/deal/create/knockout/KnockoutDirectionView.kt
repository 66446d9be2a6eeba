/*
 * Contract the knockout direction presenter drives: a string resource, a drawable resource and a
 * colour theme attribute.
 */
package com.ig.android.core.dealing.deal.create.knockout

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface KnockoutDirectionView {
    fun setKnockoutDirectionLabelText(@StringRes labelRes: Int)
    fun setKnockoutDirectionLabelCompoundDrawable(@DrawableRes drawableRes: Int)
    fun setKnockoutDirectionLabelTextColor(@AttrRes colorAttrRes: Int)
}
