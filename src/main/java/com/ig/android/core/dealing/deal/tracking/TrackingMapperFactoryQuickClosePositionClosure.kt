/*
 * Supplies tracking values for a quick close, reported as CLOSE_POSITION_AGGREGATED with deal
 * reference "JP_SPEEDY_CLOSE" and optional reference "MARKET" for every model; only the amount
 * depends on the model, through positionRates, and is null when positionRates is null.
 */
package com.ig.android.core.dealing.deal.tracking

import com.ig.android.core.dealing.tracking.DealType
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel

import java.math.BigDecimal

class TrackingMapperFactoryQuickClosePositionClosure internal constructor() : AppDealingTrackingMapper<QuickClosePositionModel> {

    override fun getDealType(model: QuickClosePositionModel): DealType = DealType.CLOSE_POSITION_AGGREGATED

    override fun getAmount(model: QuickClosePositionModel): BigDecimal? = model.positionRates?.size

    override fun getDealReference(model: QuickClosePositionModel): String = "JP_SPEEDY_CLOSE"

    override fun getOptionalReference(model: QuickClosePositionModel): String? = "MARKET"
}
