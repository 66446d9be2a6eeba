/*
 * Converts the API deal-confirmation payload into the domain DealConfirmation, whether it arrived
 * over the streaming connection or from the REST endpoint. Both public entry points funnel into
 * one private builder that reads the payload content, maps its report list and optional rejection,
 * and tags the result with its source. The streaming path takes the deal reference from the
 * payload itself and records the streamer status string. The REST path takes the reference from
 * the caller and leaves the status null.
 */
package com.ig.android.core.dealing.trade.confirmation

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.trade.confirmation.data.ConfirmSource
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmationRejection
import com.ig.android.core.dealing.trade.confirmation.data.DealReport
import com.ig.android.core.dealing.trade.confirmation.data.api.ApiDealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.api.CurrencyLabeledValue
import com.ig.android.core.dealing.trade.confirmation.data.api.RejectionMessage

object DealConfirmationMapper {
    /**
     * The payload must carry a deal reference here; a null reference throws when the confirmation
     * is built.
     */
    fun mapLightstreamerConfirmation(apiDealConfirmation: ApiDealConfirmation, lightstreamerStatus: String)
        : DealConfirmation = createConfirmation(
            confirmation = apiDealConfirmation,
            dealReference = apiDealConfirmation.content.dealReference!!,
            lightstreamerMode = lightstreamerStatus,
            confirmSource = ConfirmSource.LIGHTSTREAMER)

    fun mapRestConfirmation(apiDealConfirmation: ApiDealConfirmation, dealReference: String)
        : DealConfirmation = createConfirmation(
            confirmation = apiDealConfirmation,
            dealReference = dealReference,
            confirmSource = ConfirmSource.REST)

    /**
     * lightstreamerMode stays null for REST confirmations, which tells the two sources apart
     * alongside confirmSource.
     */
    private fun createConfirmation(
            confirmation: ApiDealConfirmation,
            dealReference: String,
            confirmSource: ConfirmSource,
            lightstreamerMode: String? = null): DealConfirmation = with(confirmation.content) {
        DealConfirmation(
                dealReference = dealReference,
                dealReports = mapReports(reportData.reports),
                rejection = mapRejection(reportData.rejectionMessage),
                reportType = reportType,
                confirmSource = confirmSource,
                lightstreamerMode = lightstreamerMode)
    }

    /**
     * A missing rejection message yields a null rejection, so an accepted deal carries no
     * rejection object.
     */
    private fun mapRejection(rejectionMessage: RejectionMessage?)
        = rejectionMessage?.let {
        with(it) {
            DealConfirmationRejection(
                    reason = rejectionReason,
                    title = title,
                    body = body)
        }
    }

    /**
     * Each API report yields one domain report, kept in the original order.
     */
    private fun mapReports(reports: List<CurrencyLabeledValue>)
        = reports.mapNotNull(::mapReport)

    private fun mapReport(labeledValue: CurrencyLabeledValue): DealReport {
        return with(labeledValue) {
            // Both currency code and symbol must be present; for example a report with code "GBP"
            // but no symbol falls to the plain labelled value and loses its currency.
            if (currency != null && currencySymbol != null) {
                DealReport.CurrencyLabeledValue(
                        key = key,
                        label = label,
                        value = value,
                        currency = Currency.Basic(
                                code = currency,
                                symbol = currencySymbol))

            } else {
                DealReport.LabeledValue(
                        key = key,
                        label = label,
                        value = value)
            }
        }
    }
}
