/*
 * Outer wrapper of the confirmation JSON: only the "content" object is read, and every other
 * top-level field is ignored. Equality and hashing delegate entirely to that content.
 */
package com.ig.android.core.dealing.trade.confirmation.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiDealConfirmation(
    @JsonProperty("content")
    public val content: ApiContent
) {
    /**
     * Returns a new wrapper; content defaults to the current one.
     */
    public fun copy(
        @JsonProperty("content") content: ApiContent = this.content
    ): ApiDealConfirmation = ApiDealConfirmation(content)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiDealConfirmation) return false
        return content == other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "ApiDealConfirmation(content=$content)"
    }

}
