/*
 * RxJava Function that turns the rates part of a knockout create-position stream message into
 * Rates.Knockout. It uses DealingProtoMapper's parseKnockoutRateSet, brought into scope by `with`.
 */
package com.ig.mobile.dealers

import com.ig.android.core.instruments.data.Rates
import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object KnockoutRatesMapper : Function<ProtoKnockoutCreatePositionStreams, Rates.Knockout> {
    override fun apply(streams: ProtoKnockoutCreatePositionStreams) =
        with(DealingProtoMapper) { parseKnockoutRateSet(streams.rates) }
}
