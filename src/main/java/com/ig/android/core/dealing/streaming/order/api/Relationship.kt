/*
 * One entry of a working order's relationships, referring to another order's id.
 */
package com.ig.android.core.dealing.streaming.order.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Relationship(@JsonProperty("refOrderId") val refOrderId: String)
