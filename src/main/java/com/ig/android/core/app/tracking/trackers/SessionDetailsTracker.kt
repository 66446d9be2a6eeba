/*
 * For every logged-in session that SessionDetailsProvider emits, pushes the session's identifiers
 * and attributes to Analytics and then checks the walkthrough A/B test. trackSessionDetails
 * subscribes on the io scheduler and returns the Disposable, which the caller holds to end the
 * subscription. The A/B event is gated by a flag in AbTestTrackingStorage, so after it is marked,
 * later sessions skip it.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.app.tracking.AbTestTrackingStorage
import com.ig.android.core.app.tracking.swrve.HelpGuideEnabledProviderImpl
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.tracking.AbTestGroup
import com.ig.android.core.session.interactor.SessionDetailsProvider
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SessionDetailsTracker @Inject constructor(
    private val analytics: Analytics,
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val abTestTrackingStorage: AbTestTrackingStorage,
    private val helpGuideEnabledProvider: HelpGuideEnabledProviderImpl
) {

    /**
     * Every emission repeats all the steps, so a new login updates the ids, events and attributes
     * again.
     */
    fun trackSessionDetails(): Disposable =
        sessionDetailsProvider.loggedInObservable()
            .subscribeOn(Schedulers.io())
            .subscribe { loggedIn ->
                loggedIn.trackingId?.let {
                    // The client tracking id is set only when it is non-null, whereas the user
                    // attributes below store an empty string for a null id.
                    analytics.setClientTrackingId(it)
                }
                analytics.setAccountId(loggedIn.accountId)
                // The same map serves both as the action-event payload and as the Swrve
                // user-update properties.
                val props = hashMapOf(
                    "demoClient" to loggedIn.isDemoClient.toString(),
                    "webSiteId" to loggedIn.webSiteId
                )
                analytics.trackSwrveEvent(SwrveEvent.ActionEvent("app.session.update", props))
                analytics.trackSwrveEvent(SwrveEvent.UserUpdateEvent(props))
                analytics.setUserAttributes(
                    hashMapOf(
                        "tracking_id" to loggedIn.trackingId.orEmpty(),
                        "client_id" to loggedIn.clientId,
                        "account_id" to loggedIn.accountId,
                        "is_demo" to loggedIn.isDemoClient,
                        "account_type" to loggedIn.accountType.getKey(),
                        "product_code" to loggedIn.productCode,
                        "site_type" to loggedIn.siteType,
                        "website_id" to loggedIn.webSiteId
                    )
                )
                // This runs after the session data is pushed, once for each emission.
                trackAbWalkthrough()
            }

    // Reports the walkthrough test group once, for eligible users only
    private fun trackAbWalkthrough() {
        helpGuideEnabledProvider.testGroup()
            .filter { !abTestTrackingStorage.isVisitTracked && it != AbTestGroup.NOT_ELIGIBLE }
            .subscribe {
                val eventName = it.getKey()
                analytics.trackSwrveEvent(SwrveEvent.ActionEvent(eventName))
                // Setting the flag after sending makes the filter above reject the group on later
                // emissions.
                abTestTrackingStorage.markVisitTracked()
            }
    }

    /**
     * A Stockbroking account with sipp set to true maps to "stockbroking_sipp", and any other sipp
     * value maps to "stockbroking". Every other account type maps to a fixed lowercase key.
     */
    private fun AccountType.getKey() = when (this) {
        is AccountType.Stockbroking -> when (this.sipp) {
            true -> "stockbroking_sipp"
            else -> "stockbroking"
        }
        AccountType.Forex -> "forex"
        AccountType.Spreadbet -> "spreadbet"
        AccountType.Mtf -> "mtf"
        AccountType.Cfd -> "cfd"
        AccountType.Options -> "options"
        AccountType.Other -> "other"
    }

    private fun AbTestGroup.getKey(): String {
        // Every group other than CONTROL is reported as treatment. NOT_ELIGIBLE is already
        // filtered out before this point.
        return if (this == AbTestGroup.CONTROL) "ab.walkthrough.control" else "ab.walkthrough.treatment"
    }
}
