/*
 * Top-level JSON response whose "results" object carries the Categories wrapper.
 */
package com.zenmeria.android.markets.mtf

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoriesResults(
        @JsonProperty("results") val results: Categories)
