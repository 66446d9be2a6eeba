/*
 * Length rules: one exact length, either of two lengths, or an inclusive span.
 */
package com.ig.android.core.payments

sealed class LengthBoundary {
    data class Value(val value: Int) : LengthBoundary()
    data class Values(val min: Int, val max: Int) : LengthBoundary()
    data class Range(val min: Int, val max: Int) : LengthBoundary()
}
