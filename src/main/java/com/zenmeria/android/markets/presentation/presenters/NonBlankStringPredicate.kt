/*
 * Passes empty text and text with any non-space character, and drops whitespace-only text such as
 * "   ".
 */
package com.zenmeria.android.markets.presentation.presenters

import io.reactivex.functions.Predicate

internal object NonBlankStringPredicate : Predicate<String> {
    override fun test(text: String): Boolean {
        return text.isEmpty() || !text.isBlank()
    }
}
