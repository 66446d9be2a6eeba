/*
 * Holds a list of subscription ids under the subscriptionIds JSON key.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonProperty

data class StopStreamingEvent(@JsonProperty("subscriptionIds") val subscriptionIds: List<String>)
