package com.zenmeria.onboarding.createaccount.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nested options object whose registrationType may be null.
 */
data class OptionResponse(@JsonProperty("registrationType") val registrationType: String?)
