/*
 * Jackson-bound top-level response that holds the instrument list under its "results" key.
 */
package com.ig.android.core.dealing.deal.mtf.rates

import com.fasterxml.jackson.annotation.JsonProperty

data class InstrumentsResults(@JsonProperty("results") val results: Instruments)
