/*
 * Feeds the stop/limit view from two sources: levels streamed against deal direction changes, and
 * distances prefilled once per attach. Levels are written as read-only values along with their
 * editable and whole-position warning flags, while distances are written into the editable inputs.
 * Each source has its own CompositeDisposable: clearLevelSubscriptions clears the level one and
 * detachView clears the distance one. Every view update is observed on
 * IgAndroidSchedulers.scheduler, and every view call is null-safe, so anything that arrives before
 * attachView or after detachView is dropped.
 */
package com.ig.android.core.dealing.deal.create.stoplimit

import com.ig.android.core.base.toPlainStringWithoutTrailingZeros
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.deal.create.CreatePositionStopsAndLimitsDistances
import com.ig.android.core.dealing.deal.create.CreatePositionStopsAndLimitsLevels
import com.ig.android.core.dealing.deal.create.StopOrLimitLevelValueMeta
import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit
import com.ig.android.core.dealing.deal.stoplimit.toStopType

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

/**
 * [CreatePositionStopLimitPresenter] pushes stop / limit levels and distances to the view.
 */
class CreatePositionStopLimitPresenter @Inject internal constructor(
    private val stopsAndLimitsLevels: CreatePositionStopsAndLimitsLevels,
    private val stopsAndLimitsDistances: CreatePositionStopsAndLimitsDistances,
    private val stopLimitUnitStream: Observable<StopLimitUnit>,
    private val directionChanges: Observable<DealDirection>
) {
    /**
     * Null while detached; every call goes through ?., so emissions in that state do nothing.
     */
    private var view: CreatePositionStopLimitView? = null
    private val levelDisposables = CompositeDisposable()
    private val distanceDisposables = CompositeDisposable()

    /**
     * Starts subscribing for level changes.
     */
    fun startLevelObservation() {
        subscribeLevels()
    }

    private fun subscribeDistanceUnits() {
        // distinctUntilChanged, then filter, then firstElement gives a Maybe that fires once, on
        // the first DISTANCE. For example, the unit sequence LEVEL, DISTANCE, LEVEL, DISTANCE
        // triggers only the first DISTANCE, so the prefill runs at most once per attach.
        val distanceUnitChanges = stopLimitUnitStream
            .distinctUntilChanged()
            .filter { it == StopLimitUnit.DISTANCE }
            .firstElement()

        // The Maybe is subscribed twice, once here and once below, so each subscription subscribes
        // to stopLimitUnitStream on its own.
        distanceUnitChanges
            .flatMap { stopsAndLimitsDistances.stopDistance.toMaybe() }
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { applyStopDistance(it.orNull()) }
            .addTo(distanceDisposables)

        distanceUnitChanges
            .flatMap { stopsAndLimitsDistances.limitDistance.toMaybe() }
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { applyLimitDistance(it.orNull()) }
            .addTo(distanceDisposables)
    }

    /**
     * Clears disposables created during level subscription.
     */
    fun clearLevelSubscriptions() {
        levelDisposables.clear()
    }

    /**
     * Each level stream gets directionChanges, so a change of direction can push a new level
     * together with new flags.
     */
    private fun subscribeLevels() {
        stopsAndLimitsLevels
            .streamStopLevels(directionChanges)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { meta: StopOrLimitLevelValueMeta<Stop.Level> ->
                applyStopLevel(meta.stopOrLimitLevelValue)
                // The value is written before the editable flag is updated.
                view?.setStopEditable(meta.editable)
                view?.setStopWillApplyToWholePositionWarningVisibility(meta.changeWillApplyToWholePosition)
            }
            .addTo(levelDisposables)

        stopsAndLimitsLevels
            .streamLimitLevels(directionChanges)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { meta: StopOrLimitLevelValueMeta<Limit.Level> ->
                applyLimitLevel(meta.stopOrLimitLevelValue)
                view?.setLimitEditable(meta.editable)
                view?.setLimitWillApplyToWholePositionWarningVisibility(meta.changeWillApplyToWholePosition)
            }
            .addTo(levelDisposables)
    }

    private fun applyStopDistance(distance: Stop.Distance?) {
        // This returns early when there is no view as well as when there is no distance, before
        // anything is written.
        if (view == null || distance == null) return
        view?.setStopValue(distance.distance.toPlainStringWithoutTrailingZeros(), true)
        val type = distance.toStopType()
        view?.setStopType(type)
        if (type == StopType.TRAILING) {
            // The cast relies on a TRAILING type meaning the distance is a Stop.Distance.Trailing;
            // any other subtype would throw ClassCastException.
            view?.setTrailingIncrement((distance as Stop.Distance.Trailing).increment.toStringWithoutTrailingZeros())
        }
    }

    private fun applyStopLevel(level: Stop.Level?) {
        if (level == null) return
        // Passing false sends the level to the layout's read-only stop widget.
        view?.setStopValue(level.level.toPlainStringWithoutTrailingZeros(), false)
    }

    private fun applyLimitDistance(distance: Limit.Distance?) {
        if (distance == null) return
        view?.setLimitValue(distance.distance.toPlainStringWithoutTrailingZeros(), true)
    }

    private fun applyLimitLevel(level: Limit.Level?) {
        if (level == null) return
        view?.setLimitValue(level.level.toPlainStringWithoutTrailingZeros(), false)
    }

    /**
     * Attaches given [view] to the presenter.
     */
    fun attachView(view: CreatePositionStopLimitView, withDistanceUnits: Boolean) {
        this.view = view
        // Each attach with withDistanceUnits adds a new pair of distance subscriptions to
        // distanceDisposables.
        if (withDistanceUnits) subscribeDistanceUnits()
    }

    /**
     * Detaches [view].
     */
    fun detachView() {
        // Only the distance subscriptions end here; level subscriptions stay until
        // clearLevelSubscriptions, and meanwhile their emissions reach a null view.
        distanceDisposables.clear()
        view = null
    }
}
