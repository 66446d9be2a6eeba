/*
 * Jackson model of the encryption-key response; unknown JSON fields are ignored, and both fields
 * are passed to the password encryption.
 */
package com.ig.core.security.api.encryption

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiEncryptionKeyResponse(
    @JsonProperty("encryptionKey")
    val encryptionKey: String,
    @JsonProperty("timeStamp")
    val timeStamp: Long
)
