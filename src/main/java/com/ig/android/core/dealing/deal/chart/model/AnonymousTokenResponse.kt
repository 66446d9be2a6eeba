/*
 * Jackson-mapped token body, read from the ssoToken JSON property.
 */
package com.ig.android.core.dealing.deal.chart.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AnonymousTokenResponse(@JsonProperty("ssoToken")  val ssoToken: String)
