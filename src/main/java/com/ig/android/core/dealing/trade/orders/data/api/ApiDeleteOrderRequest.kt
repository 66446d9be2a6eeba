/*
 * Request body that names the order to cancel by its deal reference and submission time.
 */
package com.ig.android.core.dealing.trade.orders.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiDeleteOrderRequest(
    @get:JsonProperty("submittedTimestamp")
    val submittedTimestamp: Long,
    @get:JsonProperty("dealReference")
    val dealReference: String,
)
