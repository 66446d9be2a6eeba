/*
 * Maps a create-order stream message to an Optional OtcOrderType by reading its orderType field,
 * converting it with DealingProtoMapper.parseOtcOrderType and wrapping the result with optionalOf.
 */
package com.ig.mobile.dealers

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.mobile.ProtoCreateOrderStreams
import com.ig.mobile.ProtoOtcOrderType

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object CreateOrderOtcOrderTypeMapper : Function<ProtoCreateOrderStreams, Optional<OtcOrderType>> {
    override fun apply(streams: ProtoCreateOrderStreams): Optional<OtcOrderType> {
        // The case is not checked here; CreateOrderOrderTypeCaseFilter is the predicate that tests
        // for ORDERTYPE.
        val type: ProtoOtcOrderType = streams.orderType
        return DealingProtoMapper.parseOtcOrderType(type).optionalOf()
    }
}
