/*
 * RxJava Function that maps a create-order stream message to a ModelValidationStatus. It passes
 * the message's validation part to DealingProtoMapper's parseModelValidationStatus.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.mobile.ProtoCreateOrderStreams

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object CreateOrderValidationStatusMapper : Function<ProtoCreateOrderStreams, ModelValidationStatus> {
    override fun apply(streams: ProtoCreateOrderStreams) = with(DealingProtoMapper) { parseModelValidationStatus(streams.validation) }
}
