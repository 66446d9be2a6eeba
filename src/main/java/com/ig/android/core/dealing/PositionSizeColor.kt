/*
 * Maps each deal side to the theme attribute that holds its colour.
 */
package com.ig.android.core.dealing

import androidx.annotation.AttrRes

enum class PositionSizeColor(@AttrRes val attrResId: Int) {
    SELL(R.attr.sellColor),
    BUY(R.attr.buyColor)
}
