/*
 * One Jackson-bound country entry from the bundled JSON; appFormCountryCode is nullable and, when
 * set, replaces countryIsoCode in SupportedCountry.
 */
package com.zenmeria.onboarding.flags.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SupportedCountryAssetsJson(

    @JsonProperty("countryIsoCode") val countryIsoCode: String,

    @JsonProperty("igLocales") val igLocales: List<String>,

    @JsonProperty("igCompany") val igCompany: String,

    @JsonProperty("appFormCountryCode") val appFormCountryCode: String?,

    @JsonProperty("metadata") val metadata: Metadata
)
