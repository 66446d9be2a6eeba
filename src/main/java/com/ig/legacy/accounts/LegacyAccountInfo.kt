/*
 * Immutable snapshot of the active account's flags, identifier and cst value.
 */
package com.ig.legacy.accounts

data class LegacyAccountInfo(
    val hasActiveLiveAccounts: Boolean,
    val hasActiveDemoAccounts: Boolean,
    val documentInfoIsPending: Boolean,
    val accountId: String,
    val cst: String,
)
