/*
 * Jackson-bound wrapper for the category list under the "categories" JSON key.
 */
package com.zenmeria.android.markets.mtf

import com.fasterxml.jackson.annotation.JsonProperty

data class Categories(
        @JsonProperty("categories") val categories: List<Category>)
