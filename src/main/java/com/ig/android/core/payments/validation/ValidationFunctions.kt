package com.ig.android.core.payments.validation

/**
 * Accepts month 1 to 12 with an optional leading zero and a two-digit year, e.g. "3/25" or
 * "12/30"; "13/25" fails.
 */
private val expiryRegex = "(0?[1-9]|1[012])/\\d{2}$".toRegex()

/**
 * Returns `true` if a String has invalid Expiry date or is empty.
 */
internal fun String.isInvalidExpiryDate() = isEmpty() || expiryRegex.matches(this).not()
