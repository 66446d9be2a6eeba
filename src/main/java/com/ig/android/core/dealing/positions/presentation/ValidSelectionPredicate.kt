package com.ig.android.core.dealing.positions.presentation

import android.widget.AdapterView
import io.reactivex.functions.Predicate

// Drops the spinner's "nothing selected" position
object ValidSelectionPredicate : Predicate<Int> {
    /**
     * True for any real index, false for INVALID_POSITION.
     */
    override fun test(t: Int) = t != AdapterView.INVALID_POSITION
}
