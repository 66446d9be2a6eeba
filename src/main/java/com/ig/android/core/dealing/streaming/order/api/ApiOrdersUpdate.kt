/*
 * Top-level JSON shape of an order update: a header and a body, with unknown keys ignored.
 */
package com.ig.android.core.dealing.streaming.order.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiOrdersUpdate(
    @JsonProperty("header")
    val header: Header,
    @JsonProperty("body")
    val body: Body
)
