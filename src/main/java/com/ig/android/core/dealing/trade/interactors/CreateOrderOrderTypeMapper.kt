/*
 * Maps a create-order model to a nullable order-type string through
 * OrderTypeMapper.fromCreateOrder.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel

internal class CreateOrderOrderTypeMapper(mapper: OrderTypeMapper) : Function1<CreateOrderModel, String?> by mapper::fromCreateOrder
