/*
 * Option side; Jackson reads the JSON strings CALL and PUT by constant name.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ApiOptionType {
    CALL,
    PUT
}
