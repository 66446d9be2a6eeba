/*
 * Builds a stream of AdvancedData from the stored default fill option and default order type for
 * one epic. Each order type first goes through a market-availability check, which swaps MARKET for
 * the configured default when market orders are unavailable. combineLatest then pairs it with the
 * latest fill option. resolveAdvancedData adds the stored points-away value, or falls back to the
 * configured order type when none is stored.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.di.Epic
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class DefaultAdvancedDealingOptionsProvider @Inject constructor(
    private val dealPreferencesStorage: DealPreferencesStorage,
    private val dealingConfiguration: DealingConfiguration,
    @Epic private val epic: String,
    private val marketOrderAvailableProvider: MarketOrderAvailableProvider
) {

    private fun resolveAdvancedData(
        fillOption: FillOption,
        defaultOrderType: OrderType
    ): AdvancedData {
        var pointsAway = ""
        var orderType = defaultOrderType
        // Only the points-through-current-price type reads stored points away; for any other type
        // pointsAway stays unset and the order type passes through unchanged.
        if (defaultOrderType == OrderType.LIMIT_POINTS_THROUGH_CURRENT_PRICE) {
            val storedPointsAwayValue = dealPreferencesStorage.getPointsAway(epic)
            if (storedPointsAwayValue.hasText()) {
                // hasText has already ruled out null, so this assertion cannot throw.
                pointsAway = storedPointsAwayValue!!
            } else {
                // Without a stored points-away value, fall back to the configured order type
                orderType = dealingConfiguration.defaultOrderType
            }
        }
        return AdvancedData(
            fillOption = fillOption,
            pointsAway = pointsAway,
            orderType = orderType
        )
    }

    /**
     * True only when the string is non-null and has at least one character.
     */
    private fun String?.hasText(): Boolean = this?.firstOrNull() != null

    fun observeAdvancedData(): Observable<AdvancedData> {
        val fillOptions = dealPreferencesStorage.observeDefaultFillOption()

        // switchMapSingle drops a pending availability check when a newer default order type
        // arrives, so an older answer cannot replace a newer preference.
        val orderTypes = dealPreferencesStorage.observeDefaultOrderType()
            .switchMapSingle { defaultOrderType ->
                marketOrderAvailableProvider.isMarketOrderAvailable()
                    .map { marketOrdersAvailable ->
                        if (defaultOrderType == OrderType.MARKET && !marketOrdersAvailable) {
                            dealingConfiguration.defaultOrderType
                        } else {
                            defaultOrderType
                        }
                    }
            }

        // Emits nothing until both streams have emitted, then re-emits on each new value from
        // either.
        return Observable.combineLatest(
            fillOptions,
            orderTypes,
            BiFunction<FillOption, OrderType, AdvancedData> { fillOption, orderType ->
                resolveAdvancedData(fillOption, orderType)
            }
        )
    }

}
