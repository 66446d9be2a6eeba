/*
 * Sends dealing and screen-navigation events to several analytics back ends through the shared
 * Analytics facade: Adobe state and action events, Swrve action events, AppDynamics metrics and
 * Newt events. Completed deal attempts also go to a separate DealingRestTracker. The main entry
 * point is track(), which tests the incoming DealingEvent against each subtype in turn and runs
 * that subtype's group of senders before returning. Shared helpers turn DealType and DealerType
 * into the names used in metric keys and property maps, and build Adobe property maps from the
 * event and the current account snapshot. The class keeps no mutable fields; the only state
 * carried across calls lives in AbTestTrackingStorage, which limits the walkthrough A/B conversion
 * report.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.app.tracking.AbTestTrackingStorage
import com.ig.android.core.app.tracking.Md5
import com.ig.android.core.app.tracking.swrve.HelpGuideEnabledProviderImpl
import com.ig.android.core.app.tracking.swrve.SwrveAccountTypeMapper
import com.ig.android.core.base.tracking.AbTestGroup
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.tracker.AppDealingEvent
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.tracking.DealType
import com.ig.android.core.dealing.tracking.DealerType
import com.ig.android.core.dealing.tracking.DealingEvent
import com.ig.android.core.session.interactor.SessionDetailsProvider
import javax.inject.Inject

/**
 * Implements two interfaces, both named DealingTracker, from different packages, so one injected
 * instance serves callers of either; every collaborator comes through the constructor and is held
 * in a read-only property.
 */
class DealingTrackerImpl @Inject constructor(
    private val analytics: Analytics,
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val accountTypeMapper: SwrveAccountTypeMapper,
    private val helpGuideEnabledProvider: HelpGuideEnabledProviderImpl,
    private val abTestTrackingStorage: AbTestTrackingStorage,
    private val dealingRestTracker: DealingRestTracker
) : DealingTracker, com.ig.android.core.dealing.tracking.DealingTracker {

    /**
     * A getter rather than a stored value, so each read fetches the account snapshot again; a null
     * result means the assetClass key is left out of the Adobe property maps.
     */
    private val assetClass: String?
        get() = sessionDetailsProvider.requireAccountSnapshot().assetClass

    /**
     * The screen methods below share one pattern: an Adobe StateEvent with a fixed name, then a
     * Newt screenOpened event with a snake_case screen key. trackFxTicket and trackQuickFxTicket
     * send only the Adobe event.
     */
    override fun trackInsight() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Insight"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("insight"))
    }

    override fun trackMarketOpened(direction: DealDirection, epic: String, marketName: String) {
        // The client id is passed through Md5.hash and the account type through the Swrve mapper
        // before use; the account snapshot is requested separately for each of the two values.
        val swrveProperties = mapOf(
            "market.epic" to epic,
            "market.name" to marketName,
            "client.id" to Md5.hash(sessionDetailsProvider.requireAccountSnapshot().clientId),
            "account.type" to accountTypeMapper.toSwrveName(sessionDetailsProvider.requireAccountSnapshot().accountType),
            "direction" to direction.name
        )

        // Adobe receives only the epic, while Swrve receives the full property map built above.
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Market Details", mapOf("market.epic" to epic)))
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent("market.open", swrveProperties))
        analytics.trackNewtEvent(NewtEvents.marketEvent(epic, marketName, direction))
    }

    override fun trackAppDealingEvent(dealingEvent: AppDealingEvent) {
        // The when has no else branch, so adding an AppDealingEvent subtype will not compile until
        // it is given an Adobe name here.
        val adobeEventName: String = when (dealingEvent) {
            is AppDealingEvent.Submitted -> "Android IGT - app.deal.submitted"
            is AppDealingEvent.Confirmed -> "Android IGT - app.deal.confirmed"
        }

        val properties = buildDealEventProperties(dealingEvent)
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent(adobeEventName, properties))
    }

    /**
     * Each if tests one DealingEvent subtype and returns once its senders have run, so at most one
     * branch fires per call; a subtype not listed here is dropped silently. Only Accepted,
     * Rejected and Failure are also passed to dealingRestTracker.
     */
    override fun track(dealingEvent: DealingEvent) {
        if (dealingEvent is DealingEvent.DealToConfirm.Submitted) {
            trackAdobeDealSubmitted(dealingEvent)
            trackNewtDeal(dealingEvent)
            return
        }

        if (dealingEvent is DealingEvent.DealToConfirm.Accepted) {
            // Track the help guide walkthrough A/B test conversion once, for eligible users opening a position
            helpGuideEnabledProvider.testGroup()
                .filter { isOpenPositionTrackable(dealingEvent.dealType, it) }
                .subscribe { abTestGroup ->
                    val eventName = walkthroughEventName(abTestGroup)
                    analytics.trackSwrveEvent(SwrveEvent.ActionEvent(eventName))

                    // The filter above reads isConversionTracked, so marking the conversion here,
                    // after the Swrve send, is what stops a later accepted open-position deal from
                    // reporting it again.
                    abTestTrackingStorage.markConversionTracked()
                }
            // These calls do not depend on the A/B group result above and run for every accepted
            // deal, whatever the deal type.
            dealingRestTracker.trackDeal(dealingEvent)
            trackSwrveDealConfirmed(dealingEvent.dealType)
            // fullExecutionTime becomes the AppDynamics metric value; sendDealConfirmed builds the
            // metric key.
            sendDealConfirmed(dealingEvent.dealType, dealingEvent.statistics.fullExecutionTime)
            trackAdobeDealConfirmed(dealingEvent)
            trackNewtDeal(dealingEvent)
            return
        }

        if (dealingEvent is DealingEvent.DealToConfirm.Rejected) {
            dealingRestTracker.trackDeal(dealingEvent)
            trackSwrveDealError(dealingEvent.dealType)
            sendDealRejected(dealingEvent.dealType, dealingEvent.reason, dealingEvent.statistics.fullExecutionTime)
            trackAdobeDealRejected(dealingEvent)
            trackNewtDeal(dealingEvent)
            return
        }

        // A Failure produces no Swrve or Adobe event, only the REST tracker call, one AppDynamics
        // metric and the Newt event.
        if (dealingEvent is DealingEvent.DealToConfirm.Failure) {
            dealingRestTracker.trackDeal(dealingEvent)
            sendDealFailed(dealingEvent.dealType, dealingEvent.statistics.fullExecutionTime)
            trackNewtDeal(dealingEvent)
            return
        }

        // Ticket-loading events carry a dealer type instead of a deal type, so dealerTypeName
        // supplies the name for both the metric key and the Newt event.
        if (dealingEvent is DealingEvent.DealTicketDataStatus.Loaded) {
            sendTicketLoaded(dealingEvent.dealerType, dealingEvent.time)
            analytics.trackNewtEvent(NewtEvents.dealTicketDataLoaded(
                    dealingEvent.epic,
                    dealerTypeName(dealingEvent.dealerType),
                    dealingEvent.time
                )
            )
            return
        }

        if (dealingEvent is DealingEvent.DealTicketDataStatus.Failed) {
            sendTicketFailed(dealingEvent.dealerType, dealingEvent.time)
            analytics.trackNewtEvent(NewtEvents.dealTicketDataLoadingFailed(
                    dealingEvent.epic,
                    dealerTypeName(dealingEvent.dealerType),
                    dealingEvent.time,
                    dealingEvent.reason
                )
            )
            return
        }


        // Validation failures go to Newt alone, with the reason read from modelValidationStatus;
        // as the last branch, this one needs no return.
        if (dealingEvent is DealingEvent.DealToConfirm.ValidationFailed) {
            analytics.trackNewtEvent(NewtEvents.dealValidationFailed(
                    dealingEvent.epic,
                    dealingEvent.modelValidationStatus.reason,
                    dealTypeName(dealingEvent.dealType)
                )
            )
        }
    }

    /**
     * Sends a Swrve event with the mode under the key positionsMode, then a Newt event; the mode
     * string is passed through unchanged.
     */
    override fun trackPositionsOpened(mode: String) {
        trackPositionsMode("app.positions.opened", mode)
        analytics.trackNewtEvent(NewtEvents.initialPositionsAggregationMode(mode))
    }

    override fun trackCreatePosition() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Create Position"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("create_position"))
    }

    override fun trackPositionsModeChanged(mode: String) {
        trackPositionsMode("app.positions.mode_changed", mode)
        analytics.trackNewtEvent(NewtEvents.positionsAggregationModeChanged(mode))
    }

    override fun trackMarketInfo() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Market Info"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("market_info"))
    }

    override fun trackFxTicket() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - FX Ticket"))
    }

    override fun trackEditOrder() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Edit Order"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("edit_order"))
    }

    override fun trackOpenPositions() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Open Positions"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("positions_list"))
    }

    override fun trackClosedPositions() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Closed Positions"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("closed_positions_list"))
    }

    override fun trackCreateOrder() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Create Order"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("create_order"))
    }

    override fun trackCreateAlert() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Create Alert"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("create_alert"))
    }

    override fun trackEditPosition() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Edit Position"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("edit_position"))
    }

    override fun trackClosePosition() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Close Position"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("close_position"))
    }

    override fun trackNewsList() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - News List"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("news_list"))
    }

    override fun trackQuickFxTicket() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Quick FX Ticket"))
    }

    override fun trackOrders() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Orders"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("orders_list"))
    }

    /**
     * Maps each constant to text equal to its own name. Because this when is an expression with no
     * else, it must list every DealType, so a new constant breaks the build until it is named
     * here. These strings become the suffix of AppDynamics keys and a value in Adobe and Newt
     * events.
     */
    private fun dealTypeName(type: DealType) = when (type) {
        DealType.OPEN_POSITION -> "OPEN_POSITION"
        DealType.EDIT_POSITION_INDIVIDUAL -> "EDIT_POSITION_INDIVIDUAL"
        DealType.EDIT_POSITION_AGGREGATED -> "EDIT_POSITION_AGGREGATED"
        DealType.CLOSE_POSITION_INDIVIDUAL -> "CLOSE_POSITION_INDIVIDUAL"
        DealType.CLOSE_POSITION_AGGREGATED -> "CLOSE_POSITION_AGGREGATED"
        DealType.CREATE_ORDER -> "CREATE_ORDER"
        DealType.EDIT_ORDER -> "EDIT_ORDER"
        DealType.DELETE_ORDER -> "DELETE_ORDER"
    }

    /**
     * Same rule as dealTypeName for DealerType: exhaustive, with each name equal to the constant's
     * own name, and used in ticket metric keys and Newt ticket events.
     */
    private fun dealerTypeName(type: DealerType) = when (type) {
        DealerType.MARKET_DEALER -> "MARKET_DEALER"
        DealerType.POSITION_DEALER -> "POSITION_DEALER"
        DealerType.ORDER_DEALER -> "ORDER_DEALER"
        DealerType.AGGREGATED_POSITION_DEALER -> "AGGREGATED_POSITION_DEALER"
        DealerType.POSITION_AWARE_ORDER_DEALER -> "POSITION_AWARE_ORDER_DEALER"
        DealerType.POSITION_AWARE_MARKET_DEALER -> "POSITION_AWARE_MARKET_DEALER"
        DealerType.POSITION_AWARE_POSITION_DEALER -> "POSITION_AWARE_POSITION_DEALER"
    }

    /**
     * Example: an accepted OPEN_POSITION deal with fullExecutionTime 850 sends the metric
     * deal.confirmed.OPEN_POSITION with value 850; the failed and ticket senders below build their
     * keys the same way.
     */
    private fun sendDealConfirmed(type: DealType, value: Long) {
        val dealName = dealTypeName(type)
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("deal.confirmed." + dealName, value))
    }

    private fun sendDealFailed(type: DealType, value: Long) {
        val dealName = dealTypeName(type)
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("deal.failed." + dealName, value))
    }

    private fun sendTicketFailed(type: DealerType, value: Long) {
        val dealerName = dealerTypeName(type)
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("ticket.failed." + dealerName, value))
    }

    private fun sendTicketLoaded(type: DealerType, value: Long) {
        val dealerName = dealerTypeName(type)
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("ticket.loaded." + dealerName, value))
    }

    /**
     * Each rejection sends two metrics with the same value. For CREATE_ORDER, reason r and time
     * 400, the keys are deal.rejected.CREATE_ORDER and deal.rejected.CREATE_ORDER.r, both valued
     * 400. A null reason is concatenated as the text null.
     */
    private fun sendDealRejected(type: DealType, reason: String?, value: Long) {
        val dealName = dealTypeName(type)

        //send cumulative metrics: dealName
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("deal.rejected." + dealName, value))

        //send value and breakdown of rejection reason: dealName + . + reason
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("deal.rejected." + dealName + "." + reason, value))
    }

    private fun trackSwrveDealError(type: DealType) {
        // The else branch returns from the function, so deal types other than these two send no
        // Swrve error event; because return has type Nothing, the when can still yield a String.
        val swrveEvent: String = when (type) {
            DealType.OPEN_POSITION -> "deal.position.open.error"
            DealType.CREATE_ORDER -> "deal.order.create.error"
            else -> return
        }
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent(swrveEvent))
    }

    private fun trackPositionsMode(eventName: String, mode: String) {
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent(
                eventName,
                mapOf("positionsMode" to mode)
            )
        )
    }

    /**
     * Every group other than CONTROL, NOT_ELIGIBLE included, maps to the treatment name; the
     * filter in track() keeps NOT_ELIGIBLE from reaching this function.
     */
    private fun walkthroughEventName(abTestGroup: AbTestGroup) = when (abTestGroup) {
        AbTestGroup.CONTROL -> "user.walkthrough.traded.control"
        else -> "user.walkthrough.traded.treatment"
    }

    /**
     * All three conditions must hold: an open-position deal, a group that takes part in the test,
     * and no conversion recorded yet. The storage flag is read on every call rather than cached.
     */
    private fun isOpenPositionTrackable(type: DealType, abTestGroup: AbTestGroup) =
        type == DealType.OPEN_POSITION &&
            abTestGroup != AbTestGroup.NOT_ELIGIBLE &&
            !abTestTrackingStorage.isConversionTracked

    /**
     * Shared by all four DealToConfirm branches of track(); the whole event and its deal-type name
     * are handed to NewtEvents.dealToConfirm to build the payload.
     */
    private fun trackNewtDeal(dealToConfirm: DealingEvent.DealToConfirm) {
        val dealType = dealTypeName(dealToConfirm.dealType)
        val event = NewtEvents.dealToConfirm(dealToConfirm, dealType)
        analytics.trackNewtEvent(event)
    }

    /**
     * The three Adobe deal senders differ only in their action name; all of them take their
     * properties from buildDealToConfirmProperties.
     */
    private fun trackAdobeDealSubmitted(dealToConfirm: DealingEvent.DealToConfirm.Submitted) {
        val properties = buildDealToConfirmProperties(dealToConfirm)
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.dealing.deal.submitted", properties))
    }

    private fun trackAdobeDealRejected(dealToConfirm: DealingEvent.DealToConfirm.Rejected) {
        val properties = buildDealToConfirmProperties(dealToConfirm)
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.dealing.deal.rejected", properties))
    }

    private fun trackAdobeDealConfirmed(dealToConfirm: DealingEvent.DealToConfirm.Accepted) {
        val properties = buildDealToConfirmProperties(dealToConfirm)
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.dealing.deal.confirmed", properties))
    }

    /**
     * Always sets epic, deal-type name and ticket type, then adds orderType, tradeSize and
     * assetClass only when each is non-null, so missing data omits the key rather than sending an
     * empty value. tradeSize holds dealSize's toString text.
     */
    private fun buildDealEventProperties(dealingEvent: AppDealingEvent): Map<String, String> {
        val properties = mutableMapOf(
            "market.epic" to dealingEvent.epic,
            "ticket.submission.button.type" to dealTypeName(dealingEvent.dealType),
            "ticket.type" to dealingEvent.ticketType
        )

        dealingEvent.orderType?.let {
            properties["orderType"] = it
        }

        dealingEvent.dealSize?.let {
            properties["tradeSize"] = it.toString()
        }

        // Copied into a local because Kotlin cannot smart-cast a property with a custom getter
        // after a null check; the copy also means one snapshot read serves both the check and the
        // insert.
        val clientProperty = assetClass
        if (clientProperty != null) {
            properties["assetClass"] = clientProperty
        }
        return properties
    }

    /**
     * Builds the same keys as buildDealEventProperties except tradeSize, which this method never
     * reads from the event.
     */
    private fun buildDealToConfirmProperties(dealToConfirm: DealingEvent.DealToConfirm): Map<String, String> {
        val properties = mutableMapOf<String, String>()
        properties["market.epic"] = dealToConfirm.epic
        properties["ticket.submission.button.type"] = dealTypeName(dealToConfirm.dealType)
        properties["ticket.type"] = dealToConfirm.ticketType

        dealToConfirm.orderType?.let {
            properties["orderType"] = it
        }

        val clientProperty = assetClass
        if (clientProperty != null) {
            properties["assetClass"] = clientProperty
        }
        return properties
    }

    /**
     * Mirrors trackSwrveDealError for confirmed deals: only OPEN_POSITION and CREATE_ORDER
     * produce a Swrve event.
     */
    private fun trackSwrveDealConfirmed(type: DealType) {
        // Used as a statement, so no value is needed; the else branch only makes the silent skip
        // of other deal types explicit.
        when (type) {
            DealType.OPEN_POSITION -> analytics.trackSwrveEvent(SwrveEvent.ActionEvent("deal.position.open"))
            DealType.CREATE_ORDER -> analytics.trackSwrveEvent(SwrveEvent.ActionEvent("deal.order.create"))
            else -> return
        }
    }
}
