package com.ig.android.core.instruments

/**
 * The account prices are streamed for; an active account is one that may see live prices.
 */
interface Account {
    val accountId: String
    fun isActive(): Boolean
}
