/*
 * One Jackson-bound signal level: a value, an optional description and its type.
 */
package com.ig.android.core.dealing.widget.signal.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Level (
    @JsonProperty("value") val  value : String,
    @JsonProperty("description") val description: String?,
    @JsonProperty("levelType") val levelType: LevelType
)
