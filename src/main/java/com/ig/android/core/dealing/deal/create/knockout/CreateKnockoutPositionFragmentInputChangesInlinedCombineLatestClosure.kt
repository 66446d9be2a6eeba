/*
 * Wraps a knockout level string and a size character sequence into ViewData, turning the size into
 * a String without checking its value.
 */
package com.ig.android.core.dealing.deal.create.knockout

import io.reactivex.functions.BiFunction

internal class CreateKnockoutPositionFragmentInputChangesInlinedCombineLatestClosure : BiFunction<String, CharSequence, ViewData> {
    override fun apply(t1: String, t2: CharSequence): ViewData {
        return ViewData(
            knockoutLevel = t1,
            creatingSize = t2.toString()
        )
    }
}
