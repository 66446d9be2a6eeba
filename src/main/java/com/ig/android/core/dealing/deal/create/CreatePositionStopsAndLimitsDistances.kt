/*
 * Loads the default stop and limit distances for a new position from the first market detail. A
 * shared generic loader hands the deal settings and the current stops-and-limits preference to a
 * StopImpl or LimitImpl strategy.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Single
import javax.inject.Inject

internal class CreatePositionStopsAndLimitsDistances @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val dealPreferencesStorage: DealPreferencesStorage
) {

    /**
     * Each access builds a new Single, so each subscription reads a fresh market detail and
     * preference.
     */
    val limitDistance: Single<Optional<Limit.Distance>>
        get() = loadDistance(StopOrLimitImpl.LimitImpl)

    val stopDistance: Single<Optional<Stop.Distance>>
        get() = loadDistance(StopOrLimitImpl.StopImpl)

    /**
     * Takes only the first market detail. firstOrError fails the Single if the stream completes
     * without emitting.
     */
    private fun <LevelValue : Any, DistanceValue : Any, AggregatedValue : Any> loadDistance(stopOrLimitImpl: StopOrLimitImpl<LevelValue, DistanceValue, AggregatedValue>): Single<Optional<DistanceValue>> =
        marketDealerStreams.marketDetail
            .firstOrError()
            .map { detail ->
                stopOrLimitImpl.lastStopOrLimitValue(
                    detail.dealSettings,
                    isStopsAndLimitsEnabled
                )
            }

    /**
     * Read inside the map, so the preference value is the one current when the detail arrives.
     */
    private val isStopsAndLimitsEnabled: Boolean
        get() = dealPreferencesStorage.isPreferenceEnabled(DealPreference.STOPS_AND_LIMITS)
}
