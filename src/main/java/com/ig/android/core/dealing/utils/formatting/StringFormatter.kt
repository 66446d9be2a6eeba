package com.ig.android.core.dealing.utils.formatting

import java.util.Formatter
import java.util.Locale

/**
 * Formats values with a fixed pattern, reusing a single Formatter and its StringBuilder.
 */
internal class StringFormatter(private val pattern: String, locale: Locale) {

    private val builder = StringBuilder()
    private val formatter = Formatter(builder, locale)

    fun format(vararg values: Any): String {
        // Cleared first because Formatter appends to the shared builder; without it each result
        // would contain earlier output.
        builder.setLength(0)
        return formatter.format(pattern, *values).toString()
    }
}
