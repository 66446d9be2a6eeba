/*
 * Declares how a margin figure is fetched for each kind of dealing request: creating or editing a
 * working order, and creating, editing or closing a position. Each call returns an RxJava Single
 * that emits one Margin.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest

import io.reactivex.Single

interface MarginRepository {
    fun createOrderMargin(request: CreateOrderRequest): Single<Margin>
    fun editOrderMargin(request: EditOrderRequest): Single<Margin>
    fun closePositionMargin(request: ClosePositionRequest): Single<Margin>
    fun createPositionMargin(request: CreatePositionRequest): Single<Margin>
    fun editPositionMargin(request: EditPositionRequest): Single<Margin>
}
