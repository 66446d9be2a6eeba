/*
 * Passes a DeleteOrderRequest through the resolver's adapt and returns the result. The resolver's
 * first type parameter is a wildcard, so only its request type matters here.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest

internal class InjectMarginDeleteOrder(
    private val resolver: MarginResolver<*, DeleteOrderRequest>
) : (DeleteOrderRequest) -> DeleteOrderRequest {
    override fun invoke(r: DeleteOrderRequest): DeleteOrderRequest = resolver.adapt(r)
}
