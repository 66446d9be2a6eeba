/*
 * Holds a market's external charges, read by Jackson from the JSON key marketInfoExternalCharges;
 * the list may be null.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Charges(
        @JsonProperty("marketInfoExternalCharges")
        val externalCharges: List<ExternalCharge>?
)
