/*
 * Shows a market name with its period. With two TextViews each value goes in its own view. With
 * only one view, the period becomes a smaller suffix in the secondary color. bindMarketName is the
 * only public entry and picks the path by whether periodView is null. Span ranges are counted back
 * from the end of the text by the period's length, so they rely on the text being exactly name,
 * space, period.
 */
package com.ig.android.core.dealing

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.getColorFromAttribute

fun bindMarketName(marketName: String, displayPeriod: String, marketNameView: TextView, periodView: TextView?) {
    // In this path the period view is hidden or shown by whether the period has text, and the name
    // gets the medium sans-serif typeface.
    if (periodView != null) {
        periodView.setPeriodText(displayPeriod)
        marketNameView.setMarketNameText(marketName, SANS_SERIF_MEDIUM)
    } else {
        marketNameView.setMarketNameWithPeriod(marketName, displayPeriod, SANS_SERIF_MEDIUM)
    }
}

private fun buildMarketNameSpan(marketName: String,
                                period: String,
                                @ColorInt color: Int,
                                typeface: String,
                                resources: Resources): SpannableString {
    // For "Gold" and "DFB" the text is "Gold DFB", 8 characters long. The period styles cover 5..8
    // and the typeface covers 0..5, which includes the space.
    val wholeString = "$marketName $period"
    val wholeSpannable = SpannableString(wholeString)
    wholeSpannable.applyTypefaceSpan(typeface, period)
    wholeSpannable.applySmallTextSize(resources, period)
    wholeSpannable.applyColorSpan(period, color)
    return wholeSpannable
}

private fun SpannableString.applySmallTextSize(resources: Resources, period: String) {
    setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.small_text_size)),
            length - period.length,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun SpannableString.applyColorSpan(period: String, @ColorInt color: Int) {
    setSpan(ForegroundColorSpan(color),
            length - period.length,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun SpannableString.applyTypefaceSpan(typeface: String, period: String) {
    // Only the name and the joining space get the typeface; the period keeps the view's own font.
    setSpan(TypefaceSpan(typeface),
            0,
            length - period.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun TextView.setPeriodText(period: String) {
    changeVisibility(period.isNotEmpty())
    this.text = period
}

private fun TextView.setMarketNameText(marketName: String, typeface: String) {
    // The family name becomes a Typeface of normal style, so this overwrites any typeface set
    // earlier.
    this.typeface = Typeface.create(typeface, Typeface.NORMAL)
    this.text = marketName
}

private fun TextView.setMarketNameWithPeriod(marketName: String, period: String, typeface: String) {
    // An empty period takes the plain path, so no trailing space or zero-length spans are made.
    if (period.isNotEmpty()) {
        val color = context.getColorFromAttribute(android.R.attr.textColorSecondary)
        text = buildMarketNameSpan(marketName, period, color, typeface, resources)
    } else {
        setMarketNameText(marketName, typeface)
    }
}

private const val SANS_SERIF_MEDIUM = "sans-serif-medium"
