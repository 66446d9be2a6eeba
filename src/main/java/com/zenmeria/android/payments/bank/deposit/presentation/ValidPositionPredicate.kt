package com.zenmeria.android.payments.bank.deposit.presentation

import android.widget.AdapterView
import io.reactivex.functions.Predicate

// Drops spinner selections that are not a valid position (-1).
internal object ValidPositionPredicate : Predicate<Int> {
    /**
     * -1 is the spinner's "no selection" position.
     */
    override fun test(position: Int): Boolean = position != AdapterView.INVALID_POSITION
}
