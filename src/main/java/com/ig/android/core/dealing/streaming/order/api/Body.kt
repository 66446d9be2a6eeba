/*
 * JSON body of an order update, holding the working order; other keys are ignored.
 */
package com.ig.android.core.dealing.streaming.order.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Body(@JsonProperty("workingOrder") val workingOrder: WorkingOrder)
