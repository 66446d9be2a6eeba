/*
 * Sends a virtual deposit to the API and turns the raw HTTP response into a domain result or an
 * error Single.
 */
package com.ig.android.core.payments.depositdemo.repository

import com.ig.android.core.payments.depositdemo.DepositDemoApi
import com.ig.android.core.payments.depositdemo.DepositDemoMapper
import com.ig.android.core.payments.depositdemo.model.DepositDemoResult
import com.ig.android.core.payments.depositdemo.model.api.ApiDepositDemoRequest
import com.ig.android.core.payments.exception.GlobalErrorsHandler
import io.reactivex.Single
import io.reactivex.functions.Function
import java.math.BigDecimal

class DepositDemoRepository internal constructor(
    private val depositDemoApi: DepositDemoApi,
    private val depositDemoMapper: DepositDemoMapper,
    private val globalErrorsHandler: GlobalErrorsHandler
) {

    /**
     * Wraps the amount in a request, then flatMaps the Retrofit response through
     * GlobalErrorsHandler. A success is converted by depositDemoMapper, and a failure becomes a
     * Single error carrying a ServerResponseException.
     */
    fun deposit(amount: BigDecimal): Single<DepositDemoResult> =
        depositDemoApi.createVirtualDeposit(
            ApiDepositDemoRequest(amount = amount)
        ).flatMap(
            Function { globalErrorsHandler.handle(it) { apiDepositDemoResponse -> depositDemoMapper.map(apiDepositDemoResponse) } }
        )
}
