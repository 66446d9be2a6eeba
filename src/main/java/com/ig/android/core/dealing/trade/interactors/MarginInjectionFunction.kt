/*
 * Wraps a MarginResolver as a function over create-position requests, so the request returned is
 * whatever the resolver's adapt produces; the resolver's first type parameter is left open.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest

/**
 * Injects the resolved margin into a create-position request.
 */
internal class MarginInjectionFunction(
    private val resolver: MarginResolver<*, CreatePositionRequest>
) : Function1<CreatePositionRequest, CreatePositionRequest> {
    override fun invoke(request: CreatePositionRequest): CreatePositionRequest = resolver.adapt(request)
}
