/*
 * Raw BPay block with nullable fields; the mapper drops it unless both are non-blank.
 */
package com.ig.android.core.payments.fundssources.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class BPay(
    @JsonProperty("bPayReference") val reference: String?,
    @JsonProperty("billerCode") val billerCode: String?
)
