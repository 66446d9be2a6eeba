package com.zenmeria.android.accounts.addaccount

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response containing information about not opened account type.
 *
 * @property key Key identifier of account type.
 * @property url Url to account opening form.
 */
data class AddableAccountTypeResponse(
    @JsonProperty("key") val key: String,
    @JsonProperty("url") val url: String
)
