package com.ig.legacy

import com.ig.legacy.android.endpoint.dealingrest.market.Direction
import com.ig.legacy.di.scope.LegacyActivityScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Holds the selected direction for the lifetime of the legacy activity.
 */
@LegacyActivityScope
class LegacyDirectionSelector @Inject constructor() {

    /**
     * Seeded with NONE so a value exists before any selection; NONE is filtered out for
     * subscribers.
     */
    private val selectedDirectionCache = BehaviorSubject.createDefault<Direction>(Direction.NONE)!!

    fun observeSelectedDirection(includeCurrent: Boolean): Observable<Direction> {
        val skipOffset = when (includeCurrent) {
            true -> 0L
            // Skipping one drops the value replayed on subscribe, so only later selections arrive.
            false -> 1L// Rx BehaviorSubject include its latest state by default
        }
        return selectedDirectionCache.skip(skipOffset).filter { selectedDirection ->
            selectedDirection != Direction.NONE
        }
    }

    fun selectDirection(direction: Direction) {
        selectedDirectionCache.onNext(direction)
    }
}
