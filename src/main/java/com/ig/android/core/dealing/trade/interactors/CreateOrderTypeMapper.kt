/*
 * Maps a create-order model to a non-null string through TicketTypeMapper.fromCreateOrder.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel

internal class CreateOrderTypeMapper(mapper: TicketTypeMapper) :
    Function1<CreateOrderModel, String> by mapper::fromCreateOrder
