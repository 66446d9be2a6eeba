/*
 * Maps a TurbosDirection to the resources that style it: a theme colour attribute, a label string
 * and an icon drawable.
 */
package com.ig.android.core.dealing.deal.mtf

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.TurbosDirection

/**
 * Returns a theme attribute id, not a colour, so callers must resolve it against the current
 * theme.
 */
@AttrRes
fun TurbosDirection.getDirectionTextColor(): Int = when (this) {
    TurbosDirection.LONG -> R.attr.buyColor
    TurbosDirection.SHORT -> R.attr.sellColor
}

@StringRes
fun turboLabelRes(direction: TurbosDirection): Int = when (direction) {
    TurbosDirection.LONG -> R.string.turbo_long
    TurbosDirection.SHORT -> R.string.turbo_short
}

/**
 * Delegates to getDirectionTextColor, so the label and the direction text use the same colour for
 * each direction.
 */
@AttrRes
fun turboLabelColorAttr(direction: TurbosDirection): Int = direction.getDirectionTextColor()

@DrawableRes
fun turboLabelIconRes(direction: TurbosDirection): Int = when (direction) {
    TurbosDirection.LONG -> R.drawable.ic_turbo_long
    TurbosDirection.SHORT -> R.drawable.ic_turbo_short
}
