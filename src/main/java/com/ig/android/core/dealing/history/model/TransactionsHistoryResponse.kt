/*
 * Jackson reads the top-level transactions key into TransactionHistoryResponse entries.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionsHistoryResponse(
        @JsonProperty("transactions") val transactions: List<TransactionHistoryResponse>
)
