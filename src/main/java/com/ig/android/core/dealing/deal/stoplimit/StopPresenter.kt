/*
 * Drives the stop section of a deal form. On attach it subscribes to market detail, allowed stop
 * types and label ids, and pushes the results into a StopView. It reads the user's stop type
 * choice back from that view. When configuration disables stop types, only decimal places and the
 * label are bound, and both stop type controls are hidden. The chosen type is kept in stopType, so
 * a later attach restores it instead of the market default. All subscriptions share one
 * CompositeDisposable that detach clears, so each attach should be paired with a detach.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.deal.UnitValueFormatter
import com.ig.android.core.dealing.markets.data.DealSettings
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class StopPresenter @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val minStopFormatter: MinStopFormatter,
    private val unitValueFormatter: UnitValueFormatter,
    private val dealingConfiguration: DealingConfiguration,
    private val stringResolver: StringResolver,
    private val dealPreferencesStorage: DealPreferencesStorage,
    private val stopLabelProvider: StopLabelProvider,
    private val allowedStopTypesProvider: AllowedStopTypesProvider
) {

    /**
     * Set by attach and cleared by detach. Callbacks that read it at emission time do nothing
     * while it is null.
     */
    private var view: StopView? = null
    private val disposables = CompositeDisposable()
    /**
     * Last type passed through applyStopType. It is not reset by detach, so bindStopTypes re-sends
     * it to a newly attached view.
     */
    private var stopType: StopType? = null

    fun attach(view: StopView) {
        this.view = view

        // The trailing, info and type bindings all depend on the view's stop type stream or the
        // allowed types, so they run only when stop types are enabled.
        if (dealingConfiguration.stopTypesEnabled) {
            bindTrailingOptions()
            bindStopInfo()
            bindStopTypes()
        } else {
            view.setSingleStopTypeLabelVisibility(false)
            view.setStopTypesSpinnerVisibility(false)
        }

        bindDecimalPlaces()
        bindLabel()
    }

    fun detach() {
        this.view = null
        this.disposables.clear()
    }

    /**
     * Both selection entry points just record the type and echo it back through applyStopType.
     */
    fun onStopTypeSelected(stopType: StopType) {
        applyStopType(stopType)
    }

    fun onStopTypeSpinnerSelected(stopType: StopType) {
        applyStopType(stopType)
    }

    private fun bindStopInfo() {
        val view = view ?: return

        // Takes one market detail snapshot, then pairs it with each distinct stop type the view
        // emits.
        marketDealerStreams
            .marketDetail
            .firstOrError()
            .flatMapObservable { details ->
                view
                    .observeStopType()
                    .distinctUntilChanged()
                    .map { stopType -> details to stopType }
            }
            .subscribe { (detail, stopType) ->
                val limitedRiskPremium = detail.limitedRiskPremium

                // For example, GUARANTEED on a market with a premium shows the premium formatted
                // with the market's decimal places factor, while GUARANTEED without a premium, or
                // any other type, clears the info.
                if (stopType == StopType.GUARANTEED && limitedRiskPremium != null) {
                    val value = unitValueFormatter.format(
                        limitedRiskPremium,
                        detail.decimalPlacesFactor
                    )
                    view.setStopInfo(
                        stringResolver.getFormattedString(
                            R.string.limited_risk_premium_information,
                            value
                        )
                    )
                } else {
                    view.clearStopInfo()
                }
            }.addTo(disposables)
    }

    private fun bindTrailingOptions() {
        val stopView = view ?: return

        // switchMap restarts the view's stop type stream whenever the allowed types change. Each
        // chosen type is paired with the option of the Trailing entry, or null if there is none,
        // and distinctUntilChanged drops repeated pairs.
        allowedStopTypesProvider
            .observeAllowedStopTypes()
            .switchMap { supportedStopTypes ->
                stopView
                    .observeStopType()
                    .map { stopType ->
                        stopType to supportedStopTypes.findTrailingOption()
                    }
            }
            .distinctUntilChanged()
            .doOnNext { (stopType, trailingOption) ->
                stopView.setTrailingStepVisibility(
                    stopType == StopType.TRAILING &&
                        (
                            trailingOption == TrailingOption.STEP ||
                                trailingOption == TrailingOption.DISTANCE_AND_STEP
                            )
                )
                // Step shows for STEP or DISTANCE_AND_STEP, distance only for DISTANCE_AND_STEP.
                // For example, TRAILING with STEP shows step and hides distance, and any
                // non-trailing type hides both.
                stopView.setTrailingDistanceVisibility(
                    stopType == StopType.TRAILING &&
                        trailingOption == TrailingOption.DISTANCE_AND_STEP
                )
            }
            .filter { (stopType, _) ->
                stopType == StopType.TRAILING
            }
            .flatMapSingle {
                // Hints are refreshed each time trailing is selected: distance uses the minimum
                // limit distance, step the minimum step distance.
                marketDealerStreams
                    .marketDetail
                    .firstOrError()
                    .map { marketDetail ->
                        marketDetail.formatLimitMinimum() to marketDetail.formatStopMinimum()
                    }
            }
            .subscribe { (limitHint, stopHint) ->
                stopView.setTrailingDistanceHint(limitHint)
                stopView.setTrailingStepHint(stopHint)
            }.addTo(disposables)
    }

    private fun bindDecimalPlaces() {
        marketDealerStreams
            .marketDetail
            .firstOrError()
            .subscribe { detail ->
                view?.setStopDecimalPlaces(detail.decimalPlacesFactor)
            }
            .addTo(disposables)
    }

    private fun bindStopTypes() {
        allowedStopTypesProvider
            .observeAllowedStopTypes()
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { stopTypes ->
                val stopView = view

                if (stopView != null) {
                    // One allowed type gives a fixed label and hides the spinner; two or more fill
                    // the spinner and hide the label. An empty list also takes the spinner branch,
                    // with no items.
                    val singleStopType = stopTypes.size == 1

                    if (singleStopType) {
                        val first = stopTypes.first()
                        stopView.setSingleStopTypeLabel(first.toStopType())
                    } else {
                        stopView.setStopTypesSpinnerData(stopTypes.map { it.toStopType() })
                    }
                    stopView.setSingleStopTypeLabelVisibility(singleStopType)
                    stopView.setStopTypesSpinnerVisibility(!singleStopType)
                }
            }
            .addTo(disposables)

        // Once market detail arrives, a type already applied wins over the resolved default. When
        // neither exists, nothing is set on the view.
        marketDealerStreams
            .marketDetail
            .firstOrError()
            .subscribe { detail ->
                val lastStopType = resolveStopType(detail.dealSettings)
                val currentStopType = stopType

                when {
                    // Re-sends the stored type without calling applyStopType, since it is already
                    // recorded.
                    currentStopType != null && view != null -> view?.setStopType(currentStopType)
                    lastStopType != null -> {
                        applyStopType(lastStopType)
                    }
                }

            }
            .addTo(disposables)
    }

    // The default stop type applies unless the stops-and-limits preference is on and a last stop is stored.
    private fun resolveStopType(dealSettings: DealSettings): StopType? {
        val isStopLimit = dealPreferencesStorage.isPreferenceEnabled(DealPreference.STOPS_AND_LIMITS)

        // The condition reduces to !isStopLimit || lastStop == null. For example, with the
        // preference on and a stored last stop, the result is null and bindStopTypes applies
        // nothing.
        return when {
            (isStopLimit && dealSettings.lastStop == null) || !isStopLimit -> {
                dealSettings.defaultStopType
            }

            else -> {
                null
            }
        }
    }

    /**
     * The single place that records a selection; the stored value is what bindStopTypes restores
     * after a re-attach.
     */
    private fun applyStopType(newStopType: StopType) {
        stopType = newStopType
        view?.setStopType(newStopType)
    }

    private fun bindLabel() {
        stopLabelProvider
            .observeLabelIds()
            .subscribe {
                view?.setLabel(it)
            }
            .addTo(disposables)
    }

    /**
     * Trailing step hint, built from the market's minimum step distance and its decimal places
     * factor.
     */
    private fun MarketData.Detail.formatStopMinimum(): String {
        return minStopFormatter.format(
            dealingRules.minStepDistance,
            decimalPlacesFactor
        )
    }

    /**
     * Trailing distance hint, built from the minimum normal stop or limit distance.
     */
    private fun MarketData.Detail.formatLimitMinimum(): String {
        return minStopFormatter.format(
            dealingRules.minNormalStopOrLimitDistance,
            decimalPlacesFactor
        )
    }

    /**
     * Returns the option of the first Trailing entry, or null when the list has none.
     */
    private fun List<SupportedStopType>.findTrailingOption(): TrailingOption? {
        val trailingStop = find { it is SupportedStopType.Trailing }
        return (trailingStop as? SupportedStopType.Trailing)?.trailingOption
    }

}
