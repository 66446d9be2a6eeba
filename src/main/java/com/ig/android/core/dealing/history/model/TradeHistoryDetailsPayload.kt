/*
 * Wraps the txnDetails object found under the response's payload key.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TradeHistoryDetailsPayload(@JsonProperty("txnDetails") val txnDetails: TradeHistoryTxnDetails)
