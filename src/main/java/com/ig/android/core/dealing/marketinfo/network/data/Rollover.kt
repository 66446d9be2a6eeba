/*
 * Holds rollover details as two nullable strings: the last rollover time and the rollover text.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Rollover (
    @JsonProperty("lastRolloverTime")
    val lastRolloverTime: String?,

    @JsonProperty("rolloverInfo")
    val rolloverInfo: String?
)
