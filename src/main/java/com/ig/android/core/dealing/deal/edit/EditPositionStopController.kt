/*
 * Supplies the text for the edit-position stop field and keeps the view's stop type and trailing
 * stop settings in step with the position's stop. Each level emitted on levelStream first pushes
 * its stop type to stopLimitView, and for a trailing stop also its distance and increment. Only
 * then is the level turned into text. Three cached fields remember what was last pushed, so the
 * view is called only when a value changes. These fields are saved and restored through LastValues
 * along with the base class's values.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.data.StopType
import io.reactivex.Flowable
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject

class EditPositionStopController @Inject constructor(
        private val positionDetails: Flowable<out PositionDetails>
) : EditPositionDataController() {

    /**
     * These hold the values last shown or restored, and are null until a level or applyLastValues
     * sets them.
     */
    private var stopType: StopType? = null
    private var trailingStopDistance: String? = null
    private var trailingStopIncrement: String? = null

    private fun aggregatedStop(): Flowable<Optional<Stop.Level>> = positionDetails.ofType<PositionDetails.Otc.Aggregated>()
            .map(AggregatedStopMapper)
            .map(StopLevelMapper)

    private fun detailStopLevel(): Flowable<Optional<Stop.Level>> = positionDetails.ofType<PositionDetails.Otc.Detail>()
            .map(DetailStopLevelMapper)

    /**
     * This restores the cache without calling the view. A later level that matches a restored
     * value therefore triggers no view update.
     */
    override fun applyLastValues(lastValues: EditPositionStopLimitLayout.LastValues) {
        super.applyLastValues(lastValues)
        stopType = lastValues.lastStopType
        trailingStopDistance = lastValues.lastTrailingDistance
        trailingStopIncrement = lastValues.lastTrailingIncrement
    }

    override fun levelStream(): Flowable<String> {
        // doOnNext runs before map, so the view receives the type and trailing values before the
        // level text is emitted. A position without a stop passes null, which changes nothing.
        return aggregatedStop().mergeWith(detailStopLevel())
                .doOnNext { stopLevel -> applyLevel(stopLevel.orNull()) }
                .map(StopLevelText)
    }

    /**
     * A non-trailing level updates only the stop type, and the cached trailing distance and
     * increment keep their previous values.
     */
    private fun applyLevel(stopLevel: Stop.Level?) {
        applyStopType(stopLevel.toStopType())

        if (stopLevel is Stop.Level.Trailing) {
            updateValueIfChanged(stopLevel.distance.toStringWithoutTrailingZeros())
            applyTrailingIncrement(stopLevel.increment.toStringWithoutTrailingZeros())
        }
    }

    override val lastValues: EditPositionStopLimitLayout.LastValues
        get() {
            // apply sets the three fields on the object returned by super and returns that same
            // object.
            return super.lastValues.apply {
                lastStopType = stopType
                lastTrailingDistance = trailingStopDistance
                lastTrailingIncrement = trailingStopIncrement
            }
        }

    /**
     * A null type never clears the view or the cache, so a removed stop leaves the previous type
     * shown. With no view attached nothing is cached, so the type is pushed again once a view
     * exists.
     */
    private fun applyStopType(stopType: StopType?) {
        stopLimitView?.let { view ->
            if (stopType != this.stopType && stopType != null) {
                view.setStopType(stopType)
                this.stopType = stopType
            }
        }
    }

    /**
     * The new distance is compared with the cached or restored distance, so a repeated value does
     * not call the view again.
     */
    private fun updateValueIfChanged(value: String) {
        stopLimitView?.let { view ->
            if (value != trailingStopDistance) {
                view.setTrailingStopDistance(value)
                trailingStopDistance = value
            }
        }
    }

    private fun applyTrailingIncrement(value: String) {
        stopLimitView?.let { view ->
            if (value != trailingStopIncrement) {
                view.setTrailingStopIncrement(value)
                trailingStopIncrement = value
            }
        }
    }

    /**
     * This maps each stop level subtype to its StopType. null stays null, and applyStopType then
     * ignores it.
     */
    private fun Stop.Level?.toStopType(): StopType? = when (this) {
        is Stop.Level.Normal -> StopType.NORMAL
        is Stop.Level.Guaranteed -> StopType.GUARANTEED
        is Stop.Level.Trailing -> StopType.TRAILING
        null -> null
    }
}
