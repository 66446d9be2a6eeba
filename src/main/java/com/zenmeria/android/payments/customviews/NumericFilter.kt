/*
 * An RxJava mapping function that applies trimNonNumericCharacters; AmountInputEditText's
 * amountChanges reuses the single shared instance.
 */
package com.zenmeria.android.payments.customviews

import com.ig.android.core.base.trimNonNumericCharacters
import io.reactivex.functions.Function

internal class NumericFilter : Function<String, String> {
    override fun apply(text: String): String = text.trimNonNumericCharacters()

    companion object {
        val instance = NumericFilter()
    }
}
