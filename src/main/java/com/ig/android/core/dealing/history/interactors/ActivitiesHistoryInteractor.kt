/*
 * Serves activities history as a stream of Event values and keeps one connection-aware cached
 * request for the most recently asked period. fetchHistory turns the period into a repository
 * call. observeActivities wraps that call in a ConnectionAwareCachedRequest only when the period
 * differs from the stored one, so repeat subscriptions for the same period share one fetch.
 */
package com.ig.android.core.dealing.history.interactors

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.history.di.HistoryScope
import com.ig.android.core.dealing.history.gateway.HistoryRepository
import com.ig.android.core.dealing.history.model.ActivitiesHistoryModel
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

@HistoryScope
class ActivitiesHistoryInteractor @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    private var activitiesPeriod: ActivitiesPeriod? = null
    /**
     * Assigned on the first observeActivities call, because the stored period starts as null and
     * never equals the non-null argument; reading it before that would throw.
     */
    private lateinit var activitiesRequest:
    ConnectionAwareCachedRequest<ActivitiesHistoryModel>

    private fun fetchHistory(period: ActivitiesPeriod) =
        when (period) {
            is ActivitiesPeriod.Last -> historyRepository
                .getActivitiesHistory(period.lastDuration)
            is ActivitiesPeriod.FromTo -> historyRepository
                .getActivitiesHistoryBetween(period.fromDate, period.toDate)
        }

    fun observeActivities(activitiesPeriod: ActivitiesPeriod): Observable<Event<ActivitiesHistoryModel>> {
        // A new request is only created when the period changes; otherwise the cached one is reused
        if (this.activitiesPeriod != activitiesPeriod) {
            activitiesRequest = ConnectionAwareCachedRequest(
                networkConnectionObserver,
                fetchHistory(activitiesPeriod)
            )
        }
        // Comparison is data class equality, so a new FromTo with equal calendars counts as the
        // same period and reuses the existing request.
        this.activitiesPeriod = activitiesPeriod
        return activitiesRequest.observeEvents()
    }
}
