/*
 * Wraps the JSON asset object under txnDetails and exposes it as historyAsset.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TradeHistoryTxnDetails(@JsonProperty("asset") val historyAsset: TradeHistoryAsset)
