/*
 * Reduces a close-position API response to its deal reference, which
 * V3PositionRepository.closePosition emits; one shared stateless instance is reused.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.positions.data.response.ApiPositionResponse

import io.reactivex.functions.Function

internal class CloseDealReferenceMapper : Function<ApiPositionResponse, String> {
    companion object {
        val instance = CloseDealReferenceMapper()
    }

    override fun apply(response: ApiPositionResponse) = response.dealReference
}
