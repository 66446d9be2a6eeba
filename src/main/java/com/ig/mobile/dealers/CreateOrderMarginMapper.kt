/*
 * RxJava Function that turns the margin part of a create-order stream message into a Margin. The
 * `with` block brings DealingProtoMapper's parseMargin into scope to do the parsing.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.mobile.ProtoCreateOrderStreams

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object CreateOrderMarginMapper : Function<ProtoCreateOrderStreams, Margin> {
    override fun apply(streams: ProtoCreateOrderStreams) = with(DealingProtoMapper) { parseMargin(streams.margin) }
}
