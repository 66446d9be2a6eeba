/*
 * Helpers for TextView that turn plain or HTML text into clickable links, expose text edits as Rx
 * String streams, apply text appearances across API levels and colour numeric text by its sign.
 * Each link setter builds a Spannable, assigns it as the text and then calls makeLinksClickable,
 * because spans receive taps only once LinkMovementMethod is installed.
 */
package com.ig.android.core.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import java.util.regex.Pattern

/**
 * Links web addresses, e-mails, phone numbers and map addresses, plus digit groups that look like phone numbers.
 */
fun CharSequence.toSpannableWithAllLinks(): Spannable {
    // Copying into a SpannableString lets Linkify attach spans without changing the caller's text.
    val spannableString = SpannableString(this)
    // Three to five repeated digit runs, optionally with bracketed groups and space, dash or bar
    // separators between them.
    val phonePattern = Pattern.compile("([0-9]*[ ]*([(][0-9]*[)])*[0-9]+[-| ]*[0-9]+[-| ]*[0-9]+){3,5}")
    Linkify.addLinks(spannableString, Linkify.ALL)
    // This second pass adds tel: links for matches of the pattern on top of the Linkify.ALL spans.
    Linkify.addLinks(spannableString, phonePattern, "tel:")
    return spannableString
}

fun TextView.afterTextChanged(): Observable<String> =
    RxTextView.afterTextChangeEvents(this).map(AfterTextChangeMapper)

/**
 * Emits the current text right away and after every change.
 */
fun TextView.textChanges(): Observable<String> =
    RxTextView.textChanges(this).map { it.toString() }

/**
 * setTextAppearance(Int) exists only from API 23 (M), so older releases need the deprecated
 * overload that takes a Context.
 */
fun TextView.applyTextAppearance(context: Context, @StyleRes styleResId: Int) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    setTextAppearance(styleResId)
else
    setTextAppearance(context, styleResId)

fun TextView.setClickableAllLinksAndPhoneText(textWithPhone: String) {
    text = textWithPhone.toSpannableWithAllLinks()
    makeLinksClickable()
}

fun TextView.setHtmlTextWithClickableLinks(linkClickedCallback: (String) -> Unit, textWithHtml: String) {
    val htmlText = fromHtmlCompat(textWithHtml)

    val spannableString = SpannableString(htmlText)
    // Each URLSpan from the HTML is swapped for a subclass that keeps the default open-link
    // behaviour and then reports the URL to linkClickedCallback.
    val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    for (span in spans) {
        val url = span.url
        spannableString.setSpan(
            object : URLSpan(url) {
                override fun onClick(view: View) {
                    super.onClick(view)
                    linkClickedCallback(this.url)
                }
            },
            spannableString.getSpanStart(span),
            spannableString.getSpanEnd(span),
            spannableString.getSpanFlags(span)
        )
        // The original span is removed once its replacement covers the same range with the same
        // flags, so each link keeps a single handler.
        spannableString.removeSpan(span)
    }
    text = spannableString
    makeLinksClickable()
}

fun TextView.makeLinksClickable() {
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setClickableEmailText(textWithEmail: String) {
    val filter = SpannableString(textWithEmail)
    Linkify.addLinks(filter, Linkify.EMAIL_ADDRESSES)
    text = filter
    makeLinksClickable()
}

fun TextView.stripUnderlines() {
    // The cast expects the current text to be Spannable already, as the link helpers set it. The
    // added span only turns off underlining within each URL range.
    val s = text as Spannable
    val spans = s.getSpans(0, s.length, URLSpan::class.java)
    for (span in spans) {
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        s.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = false
            }
        }, start, end, 0)
    }
    text = s
}

@SuppressLint("SetTextI18n")
fun TextView.setTextWithColor(value: String) {
    // The colour follows the parsed sign of value. For example, "-1.5" takes the negative colour,
    // while "0" takes the primary text colour.
    setTextColor(ValueToColorParser.colorForValue(value, context))
    text = value
}
