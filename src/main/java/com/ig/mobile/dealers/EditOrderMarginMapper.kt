/*
 * Maps an edit-order stream message to a Margin by reading its margin field and converting it with
 * DealingProtoMapper.parseMargin.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.mobile.ProtoEditOrderStreams
import com.ig.mobile.ProtoMargin

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object EditOrderMarginMapper : Function<ProtoEditOrderStreams, Margin> {
    override fun apply(streams: ProtoEditOrderStreams): Margin {
        // hasMargin() is not checked here; EditOrderMarginFilter is the predicate that tests it.
        val margin: ProtoMargin = streams.margin
        return DealingProtoMapper.parseMargin(margin)
    }
}
