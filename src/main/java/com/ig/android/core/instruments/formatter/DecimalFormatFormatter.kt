/*
 * Formats BigDecimal values with a per-thread DecimalFormat, which appends into a per-thread
 * StringBuffer held in the companion. The buffer is emptied after each call so the next call on
 * that thread starts clean.
 */
package com.ig.android.core.instruments.formatter

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.FieldPosition

internal class DecimalFormatFormatter(
        private val decimalFormat: ThreadLocal<DecimalFormat>
) : Formatter {

    override fun format(value: BigDecimal): String {
        val buffer = stringBufferCache.get()
        return decimalFormat
                .get()
                .format(value, buffer, fieldPosition)
                .let { result ->
                    // in theory thread-local buffer might have capacity for 8 chars but the result may be 1,234.45-
                    result.toString().also { buffer.setLength(0) }
                }
    }

    private companion object {
        private val fieldPosition = FieldPosition(0)

        private val stringBufferCache = object : ThreadLocal<StringBuffer>() {
            // A longer result grows this buffer, and setLength(0) keeps the grown capacity for
            // later calls on that thread.
            override fun initialValue() = StringBuffer(8)
        }
    }
}
