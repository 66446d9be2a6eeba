/*
 * Builds a multi-line styled text from key/value pairs, with one "key: value" row per pair. It
 * then spreads the rows apart by putting a single LineSpacingSpan over the whole result.
 */
package com.ig.android.core.dealing.format

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import com.ig.android.core.base.getColorFromAttribute
import javax.inject.Inject

class ReportFormatter @Inject constructor() {

    fun formatReport(report: List<Pair<String, String>>, context: Context): CharSequence {
        val reportSpannable = SpannableStringBuilder()
        for ((key, value) in report) {
            // New span objects are made for each row. Appending copies the span instances into the
            // builder, and setting an instance that is already there moves it, so shared spans
            // would leave only the last row styled.
            val colorSpan = ForegroundColorSpan(context.getColorFromAttribute(android.R.attr.textColorSecondary))
            val typefaceSpan = TypefaceSpan("sans-serif-medium")
            val keyValueSpannable = SpannableString(key.trim() + ": " + value)
            // Key and colon in the secondary colour, value in medium weight
            keyValueSpannable.setSpan(colorSpan, 0, keyValueSpannable.length - value.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For key "Size" and value "5" the row is "Size: 5", length 7. The colour covers 0..5
            // ("Size:"), the value span covers 6..7, and the space between them stays unstyled.
            keyValueSpannable.setSpan(typefaceSpan, keyValueSpannable.length - value.length, keyValueSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            reportSpannable.appendln(keyValueSpannable)
        }
        // An empty report leaves the builder empty, so this span covers 0..0.
        reportSpannable.setSpan(LineSpacingSpan(3.5f), 0, reportSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return reportSpannable
    }
}
