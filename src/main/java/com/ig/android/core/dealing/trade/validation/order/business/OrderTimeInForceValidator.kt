/*
 * Flags a good-till-date order whose expiry is not after the server time from the heartbeat
 * provider. Every other time-in-force kind yields a status with nothing added. The error factory
 * receives the expiry and the server time as strings, in that order.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.trade.HeartbeatProvider
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.buildStatus

internal class OrderTimeInForceValidator(
    private val goodTillDateExpiredFactory: (String, String) -> ModelValidationStatus.Error
) {

    fun validate(
        orderTimeInForce: OrderTimeInForce,
        heartbeatProvider: HeartbeatProvider
    ): ModelValidationStatus = buildStatus {
        if (orderTimeInForce is OrderTimeInForce.GoodTillDate) {
            val expiryDate = orderTimeInForce.date
            // The heartbeat is fetched only for good-till-date orders.
            val serverDate = heartbeatProvider.getHeartbeat()
            // The comparison is inclusive, so an expiry exactly equal to the server time is
            // reported as expired.
            addIfTrue(expiryDate <= serverDate) {
                goodTillDateExpiredFactory(
                    expiryDate.toString(),
                    serverDate.toString()
                )
            }
        }
    }
}
