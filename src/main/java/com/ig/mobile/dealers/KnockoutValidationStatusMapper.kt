/*
 * RxJava Function that maps a knockout create-position stream message to a ModelValidationStatus.
 * It passes the message's validation part to DealingProtoMapper's parseModelValidationStatus.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object KnockoutValidationStatusMapper : Function<ProtoKnockoutCreatePositionStreams, ModelValidationStatus> {
    override fun apply(streams: ProtoKnockoutCreatePositionStreams) =
        with(DealingProtoMapper) { parseModelValidationStatus(streams.validation) }
}
