/*
 * Passes an EditOrderRequest through the resolver's adapt and returns the result. The wildcard
 * first type parameter lets any matching resolver be injected.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest

internal class InjectMarginEditOrder(
    private val resolver: MarginResolver<*, EditOrderRequest>
) : (EditOrderRequest) -> EditOrderRequest {
    override fun invoke(r: EditOrderRequest): EditOrderRequest = resolver.adapt(r)
}
