/*
 * Wraps the nullable isPending flag from the login response; unknown JSON keys are ignored.
 */
package com.ig.core.session.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PendingDocumentInfo(@JsonProperty("isPending") @get:JsonProperty("isPending") val isPending: Boolean?)
