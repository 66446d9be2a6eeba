/*
 * Passes a ClosePositionRequest through the resolver's adapt and returns the adapted request. The
 * resolver's first type parameter is a wildcard, so any resolver whose second type is
 * ClosePositionRequest fits.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest

internal class InjectMarginClosePosition(
    private val resolver: MarginResolver<*, ClosePositionRequest>
) : (ClosePositionRequest) -> ClosePositionRequest {
    override fun invoke(r: ClosePositionRequest): ClosePositionRequest = resolver.adapt(r)
}
