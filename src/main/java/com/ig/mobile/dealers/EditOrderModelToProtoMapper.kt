/*
 * Converts an EditOrderModel into a ProtoEditOrderModel with the toProto extension, exposed as an
 * RxJava Function for use in map operators.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.mobile.ProtoEditOrderModel

import io.reactivex.functions.Function

import unnamed.toProto

internal object EditOrderModelToProtoMapper : Function<EditOrderModel, ProtoEditOrderModel> {
    override fun apply(model: EditOrderModel): ProtoEditOrderModel {
        return model.toProto()
    }
}
