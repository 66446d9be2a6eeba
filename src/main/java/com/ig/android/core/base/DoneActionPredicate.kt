/*
 * Passes only IME_ACTION_DONE editor action codes, as used by doneActionClicks.
 */
package com.ig.android.core.base

import android.view.inputmethod.EditorInfo
import io.reactivex.functions.Predicate

internal object DoneActionPredicate : Predicate<Int> {
    override fun test(value: Int): Boolean = value == EditorInfo.IME_ACTION_DONE
}
