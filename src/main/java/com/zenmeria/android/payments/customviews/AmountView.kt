/*
 * Callbacks through which AmountPresenter rewrites the field's text and cursor.
 */
package com.zenmeria.android.payments.customviews

interface AmountView {

    fun updateText(text: String, start: Int = 0, end: Int = 0)

    fun setCursorPosition(index: Int)

}
