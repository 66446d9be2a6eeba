/*
 * Pairs an update time with optional update text, defaulting to zero and null.
 */
package com.ig.android.core.dealing.widget.signal.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SignalUpdate(
    @JsonProperty("updateTime") val updateTime: Long = 0L,
    @JsonProperty("update") val update: String? = null
)
