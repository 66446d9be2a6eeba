/*
 * String helpers for display placeholders, number formatting, filtering, blank handling and
 * percent suffixes.
 */
@file:JvmName("StringsKt")

package com.ig.android.core.base

/**
 * Null, empty or a lone hyphen all become an em dash; anything else is returned unchanged.
 */
fun toDisplayOrDash(s: String?): String =
    if (s.isNullOrEmpty() || s == "-") "\u2014" else s

@JvmName("toDisplayOrDashOf")
fun String?.toDisplayOrDash(): String = toDisplayOrDash(this)

fun String.sanitizeDash(): String = if (this == "-") "" else this

fun String.withoutTrailingZeros(): String = toBigDecimalOrNull()?.toStringWithoutTrailingZeros() ?: this

/**
 * Keeps only digits and dots, so "-1,234.5" becomes "1234.5" and the sign is lost.
 */
fun String.trimNonNumericCharacters(): String = replace(Regex("[^\\d.]"), "")

fun String.trimSpaces(): String = replace(" ", "")

fun String.blankToNull(): String? = ifBlank { null }

fun String.isNumeric(): Boolean =
    try {
        toDouble()
        true
    } catch (e: NumberFormatException) {
        false
    }

fun String.formatPercentage(): String =
    if (isNotEmpty() && this != "\u2014") "$this%" else "\u2014"
