/*
 * Supplies fixed tracking values for creating an MTF order: every model maps to CREATE_ORDER with
 * deal reference "MTF", and the amount and optional reference are always null, so the model's
 * contents are never read.
 */
package com.ig.android.core.dealing.deal.tracking

import com.ig.android.core.dealing.tracking.DealType
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel

import java.math.BigDecimal

class TrackingMapperFactoryMtfCreateOrderClosure internal constructor() : AppDealingTrackingMapper<MtfCreateOrderModel> {

    override fun getDealType(model: MtfCreateOrderModel): DealType = DealType.CREATE_ORDER

    override fun getAmount(model: MtfCreateOrderModel): BigDecimal? = null

    override fun getDealReference(model: MtfCreateOrderModel): String = "MTF"

    override fun getOptionalReference(model: MtfCreateOrderModel): String? = null
}
