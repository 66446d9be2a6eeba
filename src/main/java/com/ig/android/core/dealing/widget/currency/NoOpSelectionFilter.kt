/*
 * A predicate shared through one stateless instance and applied to spinner selection positions
 * before they are mapped to currencies.
 */
package com.ig.android.core.dealing.widget.currency

import android.widget.AdapterView
import io.reactivex.functions.Predicate

// Drops selections that point at no item.
internal class NoOpSelectionFilter : Predicate<Int> {
    companion object {
        @JvmField
        val instance = NoOpSelectionFilter()
    }

    override fun test(position: Int): Boolean {
        return position != AdapterView.INVALID_POSITION
    }
}
