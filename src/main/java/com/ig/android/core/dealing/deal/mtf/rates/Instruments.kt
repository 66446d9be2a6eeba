/*
 * Jackson-bound list of reference instruments read from the "instruments" key.
 */
package com.ig.android.core.dealing.deal.mtf.rates

import com.fasterxml.jackson.annotation.JsonProperty

data class Instruments(@JsonProperty("instruments") val instruments: List<ReferenceInstrument>)
