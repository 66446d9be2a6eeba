/*
 * Holds per-country metadata; gdprPrivacyWebsites passes unchanged into SupportedCountry.
 */
package com.zenmeria.onboarding.flags.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Metadata(@JsonProperty("gdprPrivacyWebsites") val gdprPrivacyWebsites: Map<String, String>)
