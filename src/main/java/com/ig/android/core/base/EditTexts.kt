package com.ig.android.core.base

import android.text.InputFilter
import android.widget.EditText
import com.ig.core.android.commons.strings.DecimalPlacesFilter
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/**
 * Emits Unit only for the IME done action and ignores all other editor actions.
 */
fun EditText.doneActionClicks(): Observable<Unit> = RxTextView.editorActions(this)
    .filter(DoneActionPredicate)
    .map(UnitMapper)

/**
 * Adds the decimal places filter to this EditText
 */
fun EditText.addDecimalInputFilter(decimalPlaces: Int = 2) {
    // Appends to the existing filters instead of replacing them, so earlier filters keep applying.
    filters = filters + DecimalPlacesFilter.create(decimalPlaces)
}

/**
 * Adds the length filter to this EditText
 */
fun EditText.addLengthInputFilter(maxLength: Int) {
    filters = filters + InputFilter.LengthFilter(maxLength)
}
