/*
 * One category entry: its code and its name, read from "displayName".
 */
package com.zenmeria.android.markets.mtf

import com.fasterxml.jackson.annotation.JsonProperty

data class Category(
        @JsonProperty("code") val code: String,
        @JsonProperty("displayName") val name: String)
