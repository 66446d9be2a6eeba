/*
 * Passes spinner positions through, except AdapterView.INVALID_POSITION, which marks that nothing
 * is selected.
 */
package com.ig.android.core.dealing.deal.advanced

import android.widget.AdapterView
import io.reactivex.functions.Predicate

internal class SelectionValidPredicate : Predicate<Int> {
    companion object {
        val instance = SelectionValidPredicate()
    }

    override fun test(selection: Int) = selection != AdapterView.INVALID_POSITION
}
