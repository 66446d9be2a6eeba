/*
 * Maps a knockout create-position stream message to a Commission by reading its commission field
 * and converting it with DealingProtoMapper.parseCommission, the same conversion
 * CreatePositionCommissionMapper applies.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.mobile.ProtoCommission
import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object KnockoutCreatePositionCommissionMapper : Function<ProtoKnockoutCreatePositionStreams, Commission> {
    override fun apply(streams: ProtoKnockoutCreatePositionStreams): Commission {
        // hasCommission() is not checked here; KnockoutCreatePositionCommissionFilter is the
        // predicate that tests it.
        val commission: ProtoCommission = streams.commission
        return DealingProtoMapper.parseCommission(commission)
    }
}
