/*
 * Mirrors one transaction entry in a JSON response, with Jackson binding each constructor
 * parameter to the key named in its @JsonProperty.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Summary is the only nullable field, so a null value for any other parameter fails construction;
 * transactionType and plAmount stay raw strings, not enum or number.
 */
data class TransactionHistoryResponse(
        @JsonProperty("openDateUtc") val openDateUtc: String,
        @JsonProperty("dateUtc") val dateUtc: String,
        @JsonProperty("summary") val summary: String?,
        @JsonProperty("marketName") val marketName: String,
        @JsonProperty("period") val period: String,
        @JsonProperty("profitAndLoss") val profitAndLoss: String,
        @JsonProperty("transactionType") val transactionType: String,
        @JsonProperty("reference") val reference: String,
        @JsonProperty("openLevel") val openLevel: String,
        @JsonProperty("closeLevel") val closeLevel: String,
        @JsonProperty("size") val size: String,
        @JsonProperty("currency") val currency: String,
        @JsonProperty("plAmount") val plAmount: String,
        @JsonProperty("cashTransaction") val cashTransaction: String
)
