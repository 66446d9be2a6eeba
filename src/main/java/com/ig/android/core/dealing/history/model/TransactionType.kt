/*
 * Lists the transaction categories a TransactionHistoryModel can carry, including UNKNOWN.
 */
package com.ig.android.core.dealing.history.model

enum class TransactionType {
    DEPO,
    WITH,
    DEAL,
    DIVIDEND,
    UNKNOWN
}
