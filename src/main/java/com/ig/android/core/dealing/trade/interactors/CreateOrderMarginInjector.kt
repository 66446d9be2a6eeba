package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest

/**
 * Adapts MarginResolver.adapt to a plain function so create-order requests are mapped
 * before sending.
 */
internal class CreateOrderMarginInjector(private val resolver: MarginResolver<*, CreateOrderRequest>) :
    Function1<CreateOrderRequest, CreateOrderRequest> {
    override fun invoke(request: CreateOrderRequest): CreateOrderRequest = resolver.adapt(request)
}
