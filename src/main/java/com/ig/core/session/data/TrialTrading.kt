/*
 * Jackson maps a numberOfDaysLeft field into this value.
 */
package com.ig.core.session.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrialTrading(@JsonProperty("numberOfDaysLeft") val numberOfDaysLeft: Int)
