package com.zenmeria.onboarding.createaccount.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model holding the single upgradeUrl of an upgrade response.
 */
data class UpgradeAccountUrlsResponse(
        @JsonProperty("upgradeUrl") val upgradeUrl: String
)
