/*
 * RxJava mapping step that converts each watchlist market response into an inspiration market
 * model, keeping the list's order and size.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.ig.android.core.dealing.inspirations.model.InspirationMarketModel
import io.reactivex.functions.Function

internal object InspirationMarketMapper : Function<List<InspirationMarketResponse>, List<InspirationMarketModel>> {
    override fun apply(responses: List<InspirationMarketResponse>): List<InspirationMarketModel> {
        return responses.map(::toInspirationItemModel)
    }
}
