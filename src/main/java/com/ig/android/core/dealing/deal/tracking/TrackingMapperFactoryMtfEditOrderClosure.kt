/*
 * Supplies tracking values for changing an existing MTF order, with the deal reference fixed at
 * "MTF" and no amount or optional reference.
 */
package com.ig.android.core.dealing.deal.tracking

import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel
import com.ig.android.core.dealing.tracking.DealType

import java.math.BigDecimal

class TrackingMapperFactoryMtfEditOrderClosure internal constructor() : AppDealingTrackingMapper<MtfModifyOrderModel> {

    /**
     * An UpdateOrder tracks as EDIT_ORDER and a DeleteOrder as DELETE_ORDER; the when has no else
     * branch, so a new MtfModifyOrderModel subtype stops this compiling until it is mapped.
     */
    override fun getDealType(model: MtfModifyOrderModel): DealType =
        when (model) {
            is MtfModifyOrderModel.UpdateOrder -> DealType.EDIT_ORDER
            is MtfModifyOrderModel.DeleteOrder -> DealType.DELETE_ORDER
        }

    override fun getAmount(model: MtfModifyOrderModel): BigDecimal? = null

    override fun getDealReference(model: MtfModifyOrderModel): String = "MTF"

    override fun getOptionalReference(model: MtfModifyOrderModel): String? = null
}
