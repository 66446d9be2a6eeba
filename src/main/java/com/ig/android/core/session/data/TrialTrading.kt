/*
 * Trial days left, read by Jackson; unknown JSON fields are ignored instead of causing a failure.
 */
package com.ig.android.core.session.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TrialTrading(@JsonProperty("numberOfDaysLeft") val numberOfDaysLeft: Int)
