/*
 * Login credentials serialized to JSON, with isEncrypted written under the key enc and reason
 * defaulting to null.
 */
package com.ig.core.session.internal.data

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginRequest(
    @get:JsonProperty("username")
    val username: String,
    @get:JsonProperty("password")
    val password: String,
    @get:JsonProperty("enc")
    val isEncrypted: Boolean,
    @get:JsonProperty("reason")
    val reason: String? = null
)
