/*
 * Maps an edit-order stream message to an Optional OtcOrderType by reading its orderType field,
 * converting it with DealingProtoMapper.parseOtcOrderType and wrapping the result with optionalOf.
 */
package com.ig.mobile.dealers

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.mobile.ProtoEditOrderStreams
import com.ig.mobile.ProtoOtcOrderType

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object EditOrderOtcOrderTypeMapper : Function<ProtoEditOrderStreams, Optional<OtcOrderType>> {
    override fun apply(streams: ProtoEditOrderStreams): Optional<OtcOrderType> {
        // The case is not checked here; EditOrderOrderTypeCaseFilter is the predicate that tests
        // for ORDERTYPE.
        val type: ProtoOtcOrderType = streams.orderType
        return DealingProtoMapper.parseOtcOrderType(type).optionalOf()
    }
}
