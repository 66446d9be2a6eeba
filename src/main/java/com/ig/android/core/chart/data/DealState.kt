/*
 * Lists two deal states, each bound in JSON to its own constant name.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonProperty

enum class DealState{
    @JsonProperty("PENDING") PENDING,
    @JsonProperty("COMPLETED") COMPLETED
}
