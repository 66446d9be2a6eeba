/*
 * Holds the message text of an error object in a details response.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TradeHistoryError(@JsonProperty("message") val message: String)
