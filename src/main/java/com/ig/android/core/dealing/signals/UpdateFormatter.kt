/*
 * Wraps a string in a SpannableStringBuilder with one TypefaceSpan of the named family.
 */
package com.ig.android.core.dealing.signals

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import javax.inject.Inject

class UpdateFormatter @Inject constructor() {

    fun applyTypeface(string: String, typeface: String, textStart: Int, textEnd: Int):
        SpannableStringBuilder {
            val spannable = SpannableStringBuilder(string)
            // With INCLUSIVE_INCLUSIVE, text inserted later at either boundary also takes the
            // typeface.
            spannable.setSpan(TypefaceSpan(typeface), textStart, textEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            return spannable
        }

}
