/*
 * Jackson-bound response holding the nullable minimum deal size string.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import com.fasterxml.jackson.annotation.JsonProperty

data class DealingResponse(
    @param:JsonProperty("minimumSize")
    val minimumSize: String?
)
