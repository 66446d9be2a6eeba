/*
 * Reports statistics for a single dealing event to a client-stats API through a fire-and-forget
 * reactive chain. trackDeal takes the first emitted session details, builds an ApiClientStats from
 * the event's statistics and posts it. The private helpers flatten deal type, event kind,
 * confirmation source, carrier, network and device into plain strings for that payload. Nothing is
 * posted when the event carries no statistics, and any error in the chain is only logged.
 */
package com.ig.android.core.app.tracking.trackers

import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.ig.android.core.app.AndroidBuildConfigWrapper
import com.ig.android.core.app.interactor.LightstreamerEndpointProvider
import com.ig.android.core.dealing.tracking.DealStatistics
import com.ig.android.core.dealing.tracking.DealType
import com.ig.android.core.dealing.tracking.DealingEvent
import com.ig.android.core.dealing.tracking.ErrorType
import com.ig.android.core.dealing.trade.confirmation.data.ConfirmSource
import com.ig.android.core.session.interactor.SessionDetailsProvider
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class DealingRestTracker @Inject constructor(
        private val dealClientStatsApi: DealClientStatsApi,
        private val androidBuildConfigWrapper: AndroidBuildConfigWrapper,
        private val telephonyManager: TelephonyManager,
        private val connectivityManager: ConnectivityManager,
        private val lightstreamerEndpointProvider: LightstreamerEndpointProvider,
        private val sessionDetailsProvider: SessionDetailsProvider
) {

    /**
     * Subscribes at once and keeps no handle to the subscription, so callers cannot cancel or
     * await the post. If the session stream completes without emitting, firstOrError fails and the
     * error goes to the Timber handler.
     */
    fun trackDeal(dealToConfirmEvent: DealingEvent.DealToConfirm) {
        sessionDetailsProvider.getSessionDetails().firstOrError()
                .flatMapCompletable { sessionStatus ->
                    val clientStatistics = dealToConfirmEvent.statistics
                    // Null statistics fall through to Completable.complete(), so the event is
                    // silently skipped instead of posting a partial record.
                    val completable = clientStatistics?.let {
                        with(it) {
                            // The dealId is only set for ConfirmationReceived and is null
                            // otherwise. A missing lightstreamerMode is sent as "notApplicable".
                            // The argument order must match ApiClientStats' constructor, because
                            // the arguments are positional.
                            dealClientStatsApi.postClientStats(
                                    ApiClientStats(
                                            dealReference,
                                            (this as? DealStatistics.ConfirmationReceived)?.dealId,
                                            lightstreamerMode ?: "notApplicable",
                                            getDealTypeName(dealToConfirmEvent.dealType),
                                            dealToConfirmEvent.epic,
                                            getEventName(dealToConfirmEvent),
                                            startTimestamp,
                                            firstPollElapsed,
                                            manualDealResponseElapsed,
                                            getConfirmationSource(this),
                                            initialDealResponseTime,
                                            fullExecutionTime,
                                            getOperatorName(),
                                            getNetworkType(),
                                            getDeviceInfo(),
                                            lightstreamerEndpointProvider.lsEndpoint(sessionStatus)
                                    )
                            )
                        }
                    } ?: Completable.complete()
                    completable
                }
                .subscribe({}, { Timber.e(it) })
    }

    /**
     * Trims the operator name and falls back to "Not found" when it is null or blank. For example,
     * " Net " is sent as "Net", and "   " becomes "Not found".
     */
    private fun getOperatorName() = telephonyManager.networkOperatorName?.trim().let {
        if (it.isNullOrEmpty()) "Not found"
        else it
    }

    private fun getConfirmationSource(statistics: DealStatistics) = when (statistics) {
        is DealStatistics.ConfirmationReceived -> getSourceName(statistics.confirmSource)
        else -> "noConfirm"
    }

    /**
     * Aggregated and individual variants share one label. The when has no else branch, so a new
     * DealType constant will not compile until it is mapped here.
     */
    private fun getDealTypeName(dealType: DealType) = when (dealType) {
        DealType.OPEN_POSITION -> "createPosition"
        DealType.EDIT_POSITION_AGGREGATED,
        DealType.EDIT_POSITION_INDIVIDUAL -> "editPosition"
        DealType.CLOSE_POSITION_AGGREGATED,
        DealType.CLOSE_POSITION_INDIVIDUAL -> "closePosition"
        DealType.CREATE_ORDER -> "createOrder"
        DealType.EDIT_ORDER -> "editOrder"
        DealType.DELETE_ORDER -> "deleteOrder"
    }

    /**
     * Rejected is reported as "failure", while Failure is split by its error type. Validation
     * failures and deal-ticket data events all collapse into "unexpectedError".
     */
    private fun getEventName(dealEvent: DealingEvent) = when (dealEvent) {
        is DealingEvent.DealToConfirm.Submitted -> "submit"
        is DealingEvent.DealToConfirm.Accepted -> "confirm"
        is DealingEvent.DealToConfirm.Rejected -> "failure"
        is DealingEvent.DealToConfirm.Failure -> when (dealEvent.errorType) {
            ErrorType.TIMED_OUT -> "timedOut"
            ErrorType.UNEXPECTED_ERROR -> "unexpectedError"
        }
        is DealingEvent.DealToConfirm.ValidationFailed,
        is DealingEvent.DealTicketDataStatus.Loaded,
        is DealingEvent.DealTicketDataStatus.Failed -> "unexpectedError"
    }

    private fun getSourceName(source: ConfirmSource) = when (source) {
        ConfirmSource.LIGHTSTREAMER -> "lightstreamer"
        ConfirmSource.REST -> "polling"
    }

    /**
     * Yields "Not found" when there is no active network or its type name is blank. Otherwise it
     * appends the trimmed subtype after a colon only when the subtype is non-blank. For example,
     * type "MOBILE" with subtype "LTE" gives "MOBILE:LTE", and with an empty subtype gives
     * "MOBILE".
     */
    private fun getNetworkType() = with(connectivityManager) {
        val networkInfo = activeNetworkInfo
        when (networkInfo) {
            null -> "Not found"
            else -> {
                val networkType = networkInfo.typeName?.trim()
                when (networkType) {
                    null,
                    "" -> "Not found"
                    else -> networkType + networkInfo.subtypeName?.trim().let {
                        when (it) {
                            null,
                            "" -> ""
                            else -> ":$it"
                        }
                    }
                }
            }
        }
    }

    /**
     * Space-separated manufacturer, model and OS version, in that order.
     */
    private fun getDeviceInfo() = "${androidBuildConfigWrapper.manufacturer} " +
            "${androidBuildConfigWrapper.model} ${androidBuildConfigWrapper.osVersion}"
}
