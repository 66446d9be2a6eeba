/*
 * Converts between Retrofit margin responses, the Margin states and the margin fields of outgoing
 * requests. toMargin builds Success or Failure from a response and times it from the raw network
 * response. toApiRequest flattens any Margin into string fields with a status name, leaving
 * currency, value and time null where the state has none.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.margin.data.MarginAmount
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginAmount
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginRequest
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginResponse
import retrofit2.Response

object V3MarginMapper {

    fun toMargin(marginResponse: Response<ApiMarginResponse>): Margin {
        val networkResponse = marginResponse.raw()
        // Round-trip time taken from the raw response. For example, a request sent at 1000 and
        // received at 1250 gives 250.
        val calcTime = networkResponse.receivedResponseAtMillis - networkResponse.sentRequestAtMillis
        return if (marginResponse.isSuccessful) {
            // A non-successful HTTP response never reaches this branch, so the timing is kept for
            // failures as well.
            val successResponse = marginResponse.body()!!
            toSuccess(successResponse, calcTime)
        } else {
            createFailure(calcTime)
        }
    }

    fun toApiRequest(margin: Margin): ApiMarginRequest {
        return when (margin) {
            is Margin.Success -> buildSuccessRequest(margin)
            is Margin.Failure -> buildStatusRequest(MarginStatus.FAILURE, margin.executionTime)
            // Pending and NotRequested have no timing, so their ticket time is null.
            Margin.Pending -> buildStatusRequest(MarginStatus.PENDING, null)
            Margin.NotRequested -> buildStatusRequest(MarginStatus.NOT_REQUESTED, null)
        }
    }

    /**
     * Amount and time are sent as their toString text, so an amount of 12.5 becomes "12.5".
     */
    private fun buildSuccessRequest(success: Margin.Success): ApiMarginRequest {
        return ApiMarginRequest(
            marginCurrency = success.depositDeltaTradeCcy.currencyCode,
            marginStatus = MarginStatus.SUCCESS.apiName,
            marginTicketTime = success.executionTime.toString(),
            marginValue = success.depositDeltaTradeCcy.amount.toString()
        )
    }

    private fun buildStatusRequest(status: MarginStatus, executionTime: Long?): ApiMarginRequest {
        return ApiMarginRequest(
            marginCurrency = null,
            marginStatus = status.apiName,
            marginTicketTime = executionTime?.toString(),
            marginValue = null
        )
    }

    private fun toSuccess(apiMarginResponse: ApiMarginResponse, executionTime: Long): Margin {
        // Both deposit amounts must be present in the response, while the limited risk fee may be
        // absent.
        val depositDeltaAccountCurrency = apiMarginResponse.depositDeltaAccountCcy.toMarginAmount()!!
        val depositDeltaTradeCurrency = apiMarginResponse.depositDeltaTradeCcy.toMarginAmount()!!
        val limitedRiskFee = apiMarginResponse.lrFee.toMarginAmount()

        return Margin.Success(
            depositDeltaAccountCurrency,
            depositDeltaTradeCurrency,
            limitedRiskFee,
            executionTime
        )
    }

    private fun createFailure(executionTime: Long): Margin.Failure {
        return Margin.Failure(executionTime)
    }

    private fun ApiMarginAmount?.toMarginAmount(): MarginAmount? {
        return this?.let { MarginAmount(it.amount, it.currencyCode) }
    }
}
