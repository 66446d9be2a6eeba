package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest

/**
 * Adapts MarginResolver.adapt to a plain function so close requests can be mapped before
 * they are sent.
 */
internal class CloseMarginInjector(private val resolver: MarginResolver<*, ClosePositionRequest>) :
    Function1<ClosePositionRequest, ClosePositionRequest> {
    override fun invoke(request: ClosePositionRequest): ClosePositionRequest = resolver.adapt(request)
}
