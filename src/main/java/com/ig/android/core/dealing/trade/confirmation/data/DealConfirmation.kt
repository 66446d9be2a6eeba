/*
 * Holds the app-side form of a deal confirmation: its reference, report lines, report kind, an
 * optional rejection and the source it arrived by. Equality and hashing cover every constructor
 * field, including confirmSource and lightstreamerMode, so the same confirmation received over
 * REST and over Lightstreamer compares as unequal.
 */
package com.ig.android.core.dealing.trade.confirmation.data

public class DealConfirmation(
    public val dealReference: String,
    public val dealReports: List<DealReport>,
    public val reportType: ReportType,
    public val rejection: DealConfirmationRejection? = null,
    public val confirmSource: ConfirmSource,
    public val lightstreamerMode: String?
) {
    /**
     * Acceptance depends only on whether a rejection is present; reportType is never checked.
     */
    public val isAccepted: Boolean
        get() = rejection == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealConfirmation) return false
        return dealReference == other.dealReference
                && dealReports == other.dealReports
                && reportType == other.reportType
                && rejection == other.rejection
                && confirmSource == other.confirmSource
                && lightstreamerMode == other.lightstreamerMode
    }

    /**
     * Standard 31-multiplier hash over the same fields equals compares; a null rejection or mode
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = dealReference.hashCode()
        result = 31 * result + dealReports.hashCode()
        result = 31 * result + reportType.hashCode()
        result = 31 * result + (rejection?.hashCode() ?: 0)
        result = 31 * result + confirmSource.hashCode()
        result = 31 * result + (lightstreamerMode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DealConfirmation(dealReference=$dealReference, dealReports=$dealReports, reportType=$reportType, rejection=$rejection, confirmSource=$confirmSource, lightstreamerMode=$lightstreamerMode)"
    }

    public companion object {
        /**
         * Shared placeholder with a blank reference and no reports; because it has no rejection,
         * isAccepted is true even though reportType is REJECTION.
         */
        public val empty: DealConfirmation = DealConfirmation(
            dealReference = "",
            dealReports = emptyList(),
            reportType = ReportType.REJECTION,
            confirmSource = ConfirmSource.LIGHTSTREAMER,
            lightstreamerMode = null
        )
    }
}
