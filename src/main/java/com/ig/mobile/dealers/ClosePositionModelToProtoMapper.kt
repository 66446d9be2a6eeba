/*
 * Converts a ClosePositionModel into a ProtoClosePositionModel with the toProto extension, exposed
 * as an RxJava Function so it can be passed to map operators.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.mobile.ProtoClosePositionModel

import io.reactivex.functions.Function

import unnamed.toProto

internal object ClosePositionModelToProtoMapper : Function<ClosePositionModel, ProtoClosePositionModel> {
    override fun apply(model: ClosePositionModel): ProtoClosePositionModel {
        return model.toProto()
    }
}
