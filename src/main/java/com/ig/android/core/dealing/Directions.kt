/*
 * Extension functions that convert between deal directions (BUY, SELL, NONE), market directions,
 * instrument directions and text, and map them to theme colors, arrow drawables, signs and labels.
 * Colors are read from theme attributes through the given Context, so they follow the current
 * theme. Text parsing accepts both symbols and words. Unknown text becomes NONE or null, depending
 * on the function.
 */
package com.ig.android.core.dealing

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.instruments.data.Direction as InstrumentDirection
import com.ig.core.android.commons.resources.StringResolver

@ColorInt
fun DealDirection.toColor(context: Context): Int {
    val attributeId = when (this) {
        DealDirection.BUY -> R.attr.buyColor
        DealDirection.SELL -> R.attr.sellColor
        // NONE has no side, so it uses the platform's secondary text color.
        DealDirection.NONE -> android.R.attr.textColorSecondary
    }
    return context.getColorFromAttribute(attributeId)
}

@DrawableRes
fun InstrumentDirection.toDirectionArrow(): Int {
    return when (this) {
        InstrumentDirection.UP -> R.drawable.ic_up
        InstrumentDirection.DOWN -> R.drawable.ic_down
        else -> R.drawable.ic_no_direction
    }
}

/**
 * This is an exhaustive when with no else branch, so BUY and SELL are the only market directions
 * and every one has a deal counterpart.
 */
fun Direction.toDealDirectionFromMarket() = when (this) {
    Direction.BUY -> DealDirection.BUY
    Direction.SELL -> DealDirection.SELL
}

/**
 * Matching is exact and case-sensitive: "buy" or " BUY" give NONE.
 */
fun String.toDealDirectionFromString() = when (this) {
    "+", "BUY" -> DealDirection.BUY
    "-", "SELL" -> DealDirection.SELL
    else -> DealDirection.NONE
}

fun DealDirection.toMarketDirectionOrNull() = when (this) {
    DealDirection.BUY -> Direction.BUY
    DealDirection.SELL -> Direction.SELL
    // NONE has no market counterpart, so callers must handle null.
    DealDirection.NONE -> null
}

fun DealDirection.toString(stringResolver: StringResolver) = when (this) {
    DealDirection.BUY -> stringResolver.getString(R.string.buy)
    DealDirection.SELL -> stringResolver.getString(R.string.sell)
    DealDirection.NONE -> ""
}

/**
 * This is plain string concatenation of the opposite direction's sign and size. The size is
 * neither parsed nor checked.
 */
fun Direction.getSizeWithOppositeSign(size: String) = opposite().sign + size

/**
 * Both numbers get the same sign. Size "2" with stopSize "1" becomes sign + "2 / " + sign + "1".
 */
fun Direction.applyToTextViewWithColorAndSign(textView: TextView, size: String, stopSize: String? = null) {
    val attrResId = when (this) {
        Direction.BUY -> PositionSizeColor.BUY.attrResId
        Direction.SELL -> PositionSizeColor.SELL.attrResId
    }
    textView.setTextColor(textView.context.getColorFromAttribute(attrResId))
    textView.text = if (stopSize == null) {
        sign + size
    } else {
        "${sign}$size / ${sign}$stopSize"
    }
}

/**
 * The direction's word ("Buy", "Sell") in the user's language; NONE gives an empty string.
 */
fun DealDirection.toLocalizedString(stringResolver: StringResolver) = when (this) {
    DealDirection.BUY -> stringResolver.getString(R.string.buy)
    DealDirection.SELL -> stringResolver.getString(R.string.sell)
    DealDirection.NONE -> ""
}

/**
 * These symbols are the ones toDealDirectionFromString accepts, so "+" maps back to BUY and "-" to
 * SELL. NONE's empty string parses back to NONE.
 */
fun DealDirection.toSign() = when (this) {
    DealDirection.BUY -> "+"
    DealDirection.SELL -> "-"
    DealDirection.NONE -> ""
}

/**
 * Same inputs as String.toDealDirectionFromString, but unknown text gives null instead of NONE.
 */
fun String.toDirectionOrNull() = when (this) {
    "+", "BUY" -> Direction.BUY
    "-", "SELL" -> Direction.SELL
    else -> null
}
