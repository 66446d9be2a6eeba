/*
 * Keeps a bank detail field formatted as the user types or pastes. beforeTextChanged records the
 * text before each edit and whether the edit is a single insertion, a multi-character insertion or
 * a deletion. afterTextChanged strips the dashes, reformats the text with
 * BankDetailsFieldFormatter, writes it back and repositions the cursor from those flags. The
 * isFormatting flag stops the watcher reacting to its own setText call.
 */
package com.zenmeria.android.payments.bank.add.presentation

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView

import com.ig.android.core.base.TextWatcher

import kotlin.math.abs

class BankAccountFieldWatcher(
    private val editText: EditText,
    private val format: BankAccountFieldFormat
) : TextWatcher {

    private var previousText: String? = null

    private var cursorPosition = editText.selectionStart

    private var isFormatting = false
    private var isDeleting = false
    private var isInsertingMultiple = false

    private val maxLength = format.lengthIncludingSpaces

    private val formatter = BankDetailsFieldFormatter()

    init {
        // Replaces any existing filters, so SORT_CODE caps the input at 8 characters, dashes
        // included.
        editText.filters =
                arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Estimates what a multi-character insertion added. It starts at the first index where the new
     * text departs from previousText, trims the tail that still matches and adjusts for dashes;
     * updateCursor advances the cursor by the dashes in the result.
     */
    private fun computeInsertedText(text: String, previousText: String): String {
        var insertedText = text.substring(previousText.length)
        if (previousText.isEmpty()) return insertedText
        for (i in 0 until previousText.length) {
            if (text[i] != previousText[i]) {
                insertedText = text.substring(i)
                break
            }
        }
        val setDifference = abs(
            previousText.replace("-", "").length - text.replace(
                "-",
                ""
            ).length
        )
        val steps = previousText.length - insertedText.length
        for (i in previousText.length - 1 downTo steps + 1) {
            if (previousText[i] != insertedText[i - steps] &&
                previousText[i] != '-' &&
                insertedText[i - steps] != '-'
            ) {
                insertedText = insertedText.substring(0, i - steps + 1)
                break
            }
        }
        if (cursorPosition < text.length) {
            if (text[cursorPosition - setDifference] == '-') {
                insertedText = "-$insertedText"
            }
        }
        if (insertedText.startsWith("-")) {
            insertedText = insertedText.substring(0, insertedText.length - 1)
        }
        return insertedText
    }

    /**
     * After a single-character edit, a dash just before the cursor is skipped: with "12-3" and the
     * cursor at 3, an insertion moves it to 4 and a deletion to 2. A cursor past the end jumps to
     * the end, and the selection never exceeds maxLength.
     */
    private fun updateCursor(text: String) {
        if (cursorPosition - 1 < text.length && cursorPosition > 0) {
            if (isInsertingMultiple) {
                cursorPosition += countDashes(computeInsertedText(text, this.previousText!!))
                isInsertingMultiple = false
            } else {
                if (text[cursorPosition - 1] == '-') {
                    if (isDeleting) {
                        cursorPosition--
                    } else {
                        cursorPosition++
                    }
                }
            }
        } else if (cursorPosition != 0) {
            cursorPosition = text.length
        }
        if (cursorPosition > text.length) {
            cursorPosition = text.length
        }
        if (cursorPosition > maxLength) {
            editText.setSelection(maxLength)
        } else {
            editText.setSelection(cursorPosition)
        }
    }

    private fun countDashes(text: String): Int {
        return text.count {
            it == '-'
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        if (!isFormatting) {
            isFormatting = true
            val text = s.toString().replace("-", "")
            val formattedText = formatter.formatField(text, format)
            // Read before setText replaces the content, so the user's position is not lost.
            cursorPosition = editText.selectionStart
            editText.setText(formattedText, TextView.BufferType.EDITABLE)
            updateCursor(formattedText!!)
            isFormatting = false
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // A count of 0 means nothing was replaced: an after over 1 is a paste and an after of 1 a
        // single keystroke. Replacing existing text changes neither the flags nor previousText.
        if (count == 0) {
            if (after > 1) {
                isInsertingMultiple = true
                isDeleting = false
            } else if (after == 1) {
                isInsertingMultiple = false
                isDeleting = false
            }
            previousText = s!!.toString()
        }
        if (after == 0) {
            isInsertingMultiple = false
            isDeleting = true
            previousText = s!!.toString()
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

}
