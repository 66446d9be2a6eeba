/*
 * Throws IllegalArgumentException that names the field and shows the receiver's value when nothing
 * predefined matched.
 */
package com.ig.android.core.payments.utils

internal fun Any?.throwUnmatchedField(variableName: String): Nothing {
    throw IllegalArgumentException("Field \"$variableName\" with value of \"$this\" does not match any of predefined values.")
}
