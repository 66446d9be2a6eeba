package com.zenmeria.onboarding.flags.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents the locally shipped supported countries data.
 */
data class AllSupportedCountriesResponse(@JsonProperty("supportedCountries") val supportedCountries: List<SupportedCountryAssetsJson>)
