/*
 * Report data from the confirmation payload: an optional rejection message and a list of report
 * lines. Jackson builds it through ReportDataDeserializer rather than by default binding, so the
 * JSON shape it accepts is defined there.
 */
package com.ig.android.core.dealing.trade.confirmation.data.api

import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(
    using = ReportDataDeserializer::class
)
public class ApiReportData(
    public val rejectionMessage: RejectionMessage?,
    public val reports: List<CurrencyLabeledValue>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiReportData) return false
        return rejectionMessage == other.rejectionMessage
                && reports == other.reports
    }

    override fun hashCode(): Int {
        // A null rejectionMessage hashes to 0 through Kotlin's nullable hashCode.
        var result = rejectionMessage.hashCode()
        result = 31 * result + reports.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiReportData(rejectionMessage=$rejectionMessage, reports=$reports)"
    }

}
