/*
 * Streams the stop and limit level metadata that a new forex deal should show, derived from the
 * existing aggregated position. Both public streams share levelValues. It combines the distinct
 * aggregated values from positionDetails with a boolean stream saying whether the latest chosen
 * direction matches the position. buildLevelMeta turns each pair into metadata. Because
 * combineLatest waits for both sources, nothing is emitted until positionDetails has produced an
 * aggregated value and directionChanges has produced a direction.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.Stop
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

class ForexCreatePositionStopsAndLimitsLevels @Inject constructor(
    private val positionDetails: Flowable<out PositionDetails>
) : CreatePositionStopsAndLimitsLevels {

    override fun streamLimitLevels(
        directionChanges: Observable<DealDirection>
    ): Flowable<StopOrLimitLevelValueMeta<Limit.Level>> {
        return levelValues(directionChanges, StopOrLimitImpl.LimitImpl)
    }

    override fun streamStopLevels(
        directionChanges: Observable<DealDirection>
    ): Flowable<StopOrLimitLevelValueMeta<Stop.Level>> {
        return levelValues(directionChanges, StopOrLimitImpl.StopImpl)
    }

    private fun <LevelValue : Any, DistanceValue : Any, AggregatedValue : Any>
            levelValues(
        directionChanges: Observable<DealDirection>,
        impl: StopOrLimitImpl<LevelValue, DistanceValue, AggregatedValue>
    ): Flowable<StopOrLimitLevelValueMeta<LevelValue>> {
        // ofType skips details that are not aggregated OTC positions, so they never change the
        // level, and distinctUntilChanged drops repeats of an equal aggregated value so the
        // combination is not recomputed for them.
        return Flowables.combineLatest(
            positionDetails
                .ofType(PositionDetails.Otc.Aggregated::class.java)
                .map(AggregatedLevelMapper(impl))
                .distinctUntilChanged(),
            directionMatches(directionChanges)
        ) { aggregated, directionMatches ->
            buildLevelMeta(aggregated, directionMatches, impl)
        }
    }

    private fun <LevelValue : Any, DistanceValue : Any, AggregatedValue : Any>
            buildLevelMeta(
        aggregated: AggregatedValue,
        directionMatches: Boolean,
        impl: StopOrLimitImpl<LevelValue, DistanceValue, AggregatedValue>
    ): StopOrLimitLevelValueMeta<LevelValue> {
        val level = impl.getAggregatedStopOrLimit(aggregated)
        // The level is editable only when the direction matches and the aggregate reports nothing
        // set. For example, a matching direction with an existing level gives editable false and
        // isSet true.
        val isEmpty = directionMatches && impl.isAggregatedEmpty(aggregated)
        val isSet = directionMatches && level != null
        // With a mismatched direction, isSet is false even when a level exists, so the level is
        // still reported but flagged as applying to the whole position.
        val isNextAutoAttach = !isSet
        return StopOrLimitLevelValueMeta(
            editable = isEmpty,
            stopOrLimitLevelValue = level,
            changeWillApplyToWholePosition = isNextAutoAttach
        )
    }

    // Emits whether the latest chosen direction matches the existing position's direction.
    private fun directionMatches(
        directionChanges: Observable<DealDirection>
    ): Flowable<Boolean> {
        // switchMap drops the lookup for a superseded direction, and the position is tracked so
        // later updates to it re-evaluate the match for the current direction.
        return directionChanges
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .switchMap { newDirection ->
                positionDetails.map(DirectionFilter(newDirection)).distinctUntilChanged()
            }
    }
}
