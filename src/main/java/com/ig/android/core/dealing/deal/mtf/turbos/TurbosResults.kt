/*
 * Jackson wrapper that holds the response's top-level results object.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.fasterxml.jackson.annotation.JsonProperty

data class TurbosResults(@JsonProperty("results") val results: Turbos)
