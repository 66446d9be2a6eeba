package com.zenmeria.onboarding.createaccount.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model for the create-account URLs response; JsonProperty maps the upper-case "URL" keys
 * onto camel-case properties.
 */
data class CreateAccountUrlsResponse(
        @JsonProperty("createURL") val createUrl: String,
        @JsonProperty("resumeURL") val resumeUrl: String,
        @JsonProperty("options") val options: OptionResponse
)
