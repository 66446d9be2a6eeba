/*
 * A single query that reports whether the Japanese new knockout ticket is enabled.
 */
package com.ig.android.core.dealing.deal.create.knockout

interface JapaneseNewKnockoutTicketEnabledProvider {
    fun isEnabled(): Boolean
}
