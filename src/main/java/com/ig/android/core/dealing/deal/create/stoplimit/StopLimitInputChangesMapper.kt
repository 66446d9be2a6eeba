package com.ig.android.core.dealing.deal.create.stoplimit

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.StopsLimitsAllowedProvider

import io.reactivex.Observable

import javax.inject.Inject

/**
 * StopLimitInputChangesMapper maps stop and limit changes to an optional [StopLimitData],
 * which is empty while stops and limits are not allowed.
 */
class StopLimitInputChangesMapper @Inject internal constructor(
    private val stopsLimitsAllowedProvider: StopsLimitsAllowedProvider
) {

    /**
     * flatMap keeps older inner subscriptions when the flag changes, so input changes may keep
     * arriving after stops and limits become disallowed.
     */
    fun mapInputChanges(stopLimitChanges: Observable<StopLimitData>): Observable<Optional<StopLimitData>> {
        return stopsLimitsAllowedProvider.observeStopsLimitsAllowed()
            .flatMapObservable { stopsLimitsAllowed ->
                when {
                    // While stops and limits are not allowed, one Empty is emitted and input
                    // changes are ignored.
                    stopsLimitsAllowed -> stopLimitChanges.map { optionalOf(it) }
                    else -> Observable.just<Optional<StopLimitData>>(Empty)
                }
            }
    }
}
