/*
 * Reduces an edit-position API response to its deal reference, which
 * V3PositionRepository.editPosition emits; one shared stateless instance is reused.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.positions.data.response.ApiPositionResponse

import io.reactivex.functions.Function

internal class EditDealReferenceMapper : Function<ApiPositionResponse, String> {
    companion object {
        val instance = EditDealReferenceMapper()
    }

    override fun apply(response: ApiPositionResponse) = response.dealReference
}
