/*
 * Chooses one confirmation for a deal reference. Fills, rejections and edits are emitted as soon
 * as one arrives. Any other report type opens a 900 ms window, and the highest-priority
 * confirmation in that window is picked. The outer take(1) ends the stream after whichever branch
 * emits first.
 */
package com.ig.android.core.dealing.trade.confirmation.strategy

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.ReportType
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MtfReportTypeFilter : ConfirmationFilter {
    private val dealReferenceFilter = DealReferenceFilter()

    private fun DealConfirmation.isFillOrRejection() =
        reportType == ReportType.REJECTION || reportType == ReportType.FULL_FILL ||
            reportType == ReportType.PARTIAL_FILL || reportType == ReportType.EDIT

    override fun filter(dealReference: String, confirmations: Observable<DealConfirmation>): Observable<DealConfirmation> {
        // publish shares a single subscription to the source between both branches
        return dealReferenceFilter.filter(dealReference, confirmations).publish { source ->
            val fillAndRejection = source.filter { it.isFillOrRejection() }
            val amendsAndDeletes = source.filter { !it.isFillOrRejection() }
            // If an amend arrives and a fill follows 300 ms later, the fill branch emits it at
            // once and take(1) drops the pending window.
            fillAndRejection.mergeWith(
                amendsAndDeletes
                    .take(1L)
                    // collect further confirmations for 900 ms and keep the one with the highest priority
                    .flatMap { firstElement -> source.startWith(firstElement).buffer(900L, TimeUnit.MILLISECONDS) }
                    .map { it.maxBy { confirmation -> confirmation.reportType.priority } }
            ).take(1L)
        }
    }
}
