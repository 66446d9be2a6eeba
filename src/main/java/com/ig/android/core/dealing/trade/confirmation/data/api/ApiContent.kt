/*
 * Jackson-mapped body of a deal confirmation: the reference, the report data and the report kind.
 * Unknown JSON fields are skipped rather than causing failure. reportType is bound directly to the
 * ReportType enum, and reportData is parsed by its own custom deserializer.
 */
package com.ig.android.core.dealing.trade.confirmation.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.confirmation.data.ReportType

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiContent(
    @JsonProperty("dealReference")
    public val dealReference: String?,
    @JsonProperty("reportData")
    public val reportData: ApiReportData,
    @JsonProperty("reportType")
    public val reportType: ReportType
) {
    /**
     * Works like a data class copy: each argument defaults to this instance's current value, so
     * callers replace only what they pass.
     */
    public fun copy(
        @JsonProperty("dealReference") dealReference: String? = this.dealReference,
        @JsonProperty("reportData") reportData: ApiReportData = this.reportData,
        @JsonProperty("reportType") reportType: ReportType = this.reportType
    ): ApiContent = ApiContent(dealReference, reportData, reportType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiContent) return false
        return dealReference == other.dealReference
                && reportData == other.reportData
                && reportType == other.reportType
    }

    override fun hashCode(): Int {
        // dealReference is nullable; Kotlin's hashCode on a nullable receiver returns 0 for null,
        // so this cannot throw.
        var result = dealReference.hashCode()
        result = 31 * result + reportData.hashCode()
        result = 31 * result + reportType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiContent(dealReference=$dealReference, reportData=$reportData, reportType=$reportType)"
    }

}
