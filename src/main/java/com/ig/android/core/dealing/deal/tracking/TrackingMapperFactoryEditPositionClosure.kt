/*
 * Maps an edit-position model to tracking values: the deal type depends on whether the model is
 * Individual or Aggregated, the deal reference is always "REGULAR", and the amount and optional
 * reference are always null.
 */
package com.ig.android.core.dealing.deal.tracking

import com.ig.android.core.dealing.tracking.DealType
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel

import java.math.BigDecimal

class TrackingMapperFactoryEditPositionClosure internal constructor() : AppDealingTrackingMapper<EditPositionModel> {

    override fun getDealType(model: EditPositionModel): DealType =
        when (model) {
            is EditPositionModel.Individual -> DealType.EDIT_POSITION_INDIVIDUAL
            is EditPositionModel.Aggregated -> DealType.EDIT_POSITION_AGGREGATED
        }

    override fun getAmount(model: EditPositionModel): BigDecimal? = null

    override fun getDealReference(model: EditPositionModel): String = "REGULAR"

    override fun getOptionalReference(model: EditPositionModel): String? = null

}
