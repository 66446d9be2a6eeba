/*
 * Maps a create-position stream message to a Commission by reading its commission field and
 * converting it with DealingProtoMapper.parseCommission.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.mobile.ProtoCommission
import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object CreatePositionCommissionMapper : Function<ProtoCreatePositionStreams, Commission> {
    override fun apply(streams: ProtoCreatePositionStreams): Commission {
        // hasCommission() is not checked here; CreatePositionCommissionFilter is the predicate
        // that tests it.
        val commission: ProtoCommission = streams.commission
        return DealingProtoMapper.parseCommission(commission)
    }
}
