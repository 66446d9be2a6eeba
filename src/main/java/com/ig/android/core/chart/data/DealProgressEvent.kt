/*
 * Carries one deal state, bound to the JSON key "state".
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonProperty

data class DealProgressEvent(
        @JsonProperty("state") val state: DealState){

}
