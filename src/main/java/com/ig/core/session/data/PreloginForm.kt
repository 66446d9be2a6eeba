/*
 * Describes one entry of the login response's formDetails list: a form's type, title and URL, and
 * whether it can be dismissed.
 */
package com.ig.core.session.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; formDismissible is the only non-nullable field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PreloginForm(
    @JsonProperty("formType") @get:JsonProperty("formType") val formType: String?,
    @JsonProperty("formDismissible") @get:JsonProperty("formDismissible") val formDismissible: Boolean,
    @JsonProperty("formTitle") @get:JsonProperty("formTitle") val formTitle: String?,
    @JsonProperty("formUrl") @get:JsonProperty("formUrl") val formUrl: String?
)
