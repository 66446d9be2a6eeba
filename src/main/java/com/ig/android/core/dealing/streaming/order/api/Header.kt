/*
 * JSON header of an order update, carrying only its content type string.
 */
package com.ig.android.core.dealing.streaming.order.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Header(@JsonProperty("contentType") val contentType: String)
