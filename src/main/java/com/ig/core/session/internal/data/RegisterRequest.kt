/*
 * A new user's sign-up details, each written to JSON under the key named in its getter annotation.
 */
package com.ig.core.session.internal.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only mainContactNumber and marketingOptIn are nullable, and neither has a default, so every
 * caller must pass them, even if only as null.
 */
data class RegisterRequest(

    @get:JsonProperty("email")
    val email: String,

    @get:JsonProperty("password")
    val password: String,

    @get:JsonProperty("username")
    val username: String,

    @get:JsonProperty("forename")
    val forename: String,

    @get:JsonProperty("surname")
    val surname: String,

    @get:JsonProperty("country")
    val country: String,

    @get:JsonProperty("countryOfApplication")
    val countryOfApplication: String,

    @get:JsonProperty("locale")
    val locale: String,

    @get:JsonProperty("mainContactNumber")
    val mainContactNumber: String?,

    @get:JsonProperty("marketingOptIn")
    val marketingOptIn: Boolean?
)
