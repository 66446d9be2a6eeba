/*
 * Maps one tier's boundaries and factor, both kept as unparsed, nullable strings.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Tier (
    @JsonProperty("boundaries")
    val boundaries: String?,

    @JsonProperty("factor")
    val factor: String?
)
