/*
 * RxJava Function that turns the margin part of a create-position stream message into a Margin. It
 * delegates the parsing to DealingProtoMapper's parseMargin.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object CreatePositionMarginMapper : Function<ProtoCreatePositionStreams, Margin> {
    override fun apply(streams: ProtoCreatePositionStreams) = with(DealingProtoMapper) { parseMargin(streams.margin) }
}
