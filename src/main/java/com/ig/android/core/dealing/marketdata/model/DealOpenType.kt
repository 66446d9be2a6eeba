/*
 * Holds the order type Jackson reads from the JSON _orderType field.
 */
package com.ig.android.core.dealing.marketdata.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DealOpenType(@JsonProperty("_orderType") val orderType: String)
