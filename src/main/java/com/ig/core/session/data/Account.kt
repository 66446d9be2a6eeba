/*
 * Account read by Jackson from JSON keys with matching names; unknown keys are ignored and every
 * field is nullable.
 */
package com.ig.core.session.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Account(
  @JsonProperty("accountId") val accountId: String?,
  @JsonProperty("accountName") val accountName: String?,
  @JsonProperty("productCode") val productCode: String?,
  @JsonProperty("assetClass") val assetClass: String?,
)
