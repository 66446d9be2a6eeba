/*
 * Builds the account-switch JSON body; NON_NULL omits the defaultAccount key entirely when
 * isDefaultAccount is null.
 */
package com.ig.core.session.internal.data

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class SwitchAccountRequest(
    @get:JsonProperty("accountId")
    val accountId: String,
    @get:JsonProperty("defaultAccount")
    val isDefaultAccount: Boolean?)
