/*
 * Wraps another DealTicket and adds deal tracking without changing its results. Stream creation is
 * passed straight through. Execution is wrapped with measureDeal, which supplies timings to
 * callbacks that report a confirmed or failed deal to the TrackingFacade. A submitted event is
 * reported when dealReferenceSingle succeeds. Every event carries the same epic, deal type,
 * account subtype, ticket type and order type.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.SystemTime
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.tracking.DealStatistics
import com.ig.android.core.dealing.tracking.DealType
import com.ig.android.core.dealing.tracking.FirstResponseType
import com.ig.android.core.dealing.tracking.TrackingFacade
import com.ig.android.core.dealing.tracking.measureDeal
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import io.reactivex.Observable
import io.reactivex.Single

class TrackingDealTicket<ModelT, TicketStreamsT : TicketStreams>(
    private val epic: String,
    private val accountSubtype: AccountSubtype,
    private val dealType: DealType,
    private val trackingFacade: TrackingFacade,
    private val dealTicket: DealTicket<ModelT, TicketStreamsT>,
    private val systemTime: SystemTime,
    private val dealReferenceSingle: Single<String>,
    private val ticketTypeMapper: (ModelT) -> String,
    private val orderTypeMapper: (ModelT) -> String?
) : DealTicket<ModelT, TicketStreamsT> {
    /**
     * Only execute adds tracking, so streams from this ticket are exactly those of the wrapped
     * ticket.
     */
    override fun createStreams(input: Observable<ModelT>): TicketStreamsT =
        dealTicket.createStreams(input)

    override fun execute(model: ModelT): Single<DealConfirmation> {
        // Both mappers run once, before execution, so the submitted, confirmed and failed events
        // for this deal all share the same labels; orderType may be null.
        val ticketType = ticketTypeMapper(model)
        val orderType = orderTypeMapper(model)

        // On success, dealId is the value of the first "dealId" report, and only for an accepted
        // confirmation; a rejected one, or one with no such key, gives null. The error path has no
        // confirmation, so it passes null for lightstreamerMode and sets no dealId. Both paths
        // fill the two elapsed fields with -1.
        return dealTicket
            .execute(model)
            .measureDeal<DealConfirmation>(
                systemTime,
                onSuccess = { conversionTime, publishRequestTime, publishResponseTime,
                                       confirmation ->
                    val transactionId = if (confirmation.isAccepted)
                        confirmation.dealReports.firstOrNull { it.key == "dealId" }?.value else null
                    val measurement = DealStatistics.ConfirmationReceived(
                        dealReference = confirmation.dealReference,
                        lightstreamerMode = confirmation.lightstreamerMode,
                        firstResponseType = FirstResponseType.ORDER_STATUS_IN_PROGRESS,
                        startTimestamp = conversionTime,
                        firstPollElapsed = -1,
                        manualDealResponseElapsed = -1,
                        initialDealResponseTime = publishRequestTime,
                        fullExecutionTime = publishResponseTime,
                        dealId = transactionId,
                        confirmSource = confirmation.confirmSource
                    )
                    trackingFacade.onDealConfirmed(confirmation, epic, dealType, measurement,
                        accountSubtype, ticketType, orderType)
                },
                onError = { conversionTime, publishRequestTime,
                                  publishResponseTime, dealReference, error ->
                    val measurement = DealStatistics.ConfirmationNotReceived(
                        dealReference,
                        null,
                        FirstResponseType.ORDER_STATUS_IN_PROGRESS,
                        conversionTime,
                        -1,
                        -1,
                        publishRequestTime,
                        publishResponseTime)

                    trackingFacade.onDealFailed(
                        epic, dealType, measurement, error, accountSubtype, ticketType, orderType)
                },
                dealReferenceSingle = dealReferenceSingle.doOnSuccess {
                    // This is a doOnSuccess side effect, so the submitted event is reported only
                    // if the reference single is subscribed to and emits; a failed reference
                    // lookup reports nothing here.
                    trackingFacade.onDealSubmitted(epic, dealType, accountSubtype, ticketType, orderType)
                }
            )
    }
}
