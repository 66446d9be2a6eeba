/*
 * Links an order to another order by id, read from the JSON key refOrderId while ignoring all
 * other keys.
 */
package com.ig.android.core.dealing.orders.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiOrderRelationship(
    @JsonProperty("refOrderId") val refOrderId: String
)
