/*
 * RxJava Function that turns the margin part of a knockout create-position stream message into a
 * Margin. It delegates the parsing to DealingProtoMapper's parseMargin.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object KnockoutMarginMapper : Function<ProtoKnockoutCreatePositionStreams, Margin> {
    override fun apply(streams: ProtoKnockoutCreatePositionStreams) = with(DealingProtoMapper) { parseMargin(streams.margin) }
}
