/*
 * Converts the virtual deposit API response into a DepositDemoResult, turning its result string
 * into a DepositDemoStatus and passing message and currency symbol through unchanged.
 */
package com.ig.android.core.payments.depositdemo

import com.ig.android.core.payments.depositdemo.model.DepositDemoResult
import com.ig.android.core.payments.depositdemo.model.DepositDemoStatus
import com.ig.android.core.payments.depositdemo.model.api.ApiDepositDemoResponse

/**
 * Maps objects of type [ApiDepositDemoResponse] to [DepositDemoResult].
 */
internal class DepositDemoMapper {

  fun map(depositDemoResponse: ApiDepositDemoResponse): DepositDemoResult {

    // Matching is exact and case-sensitive: "SUCCESS" gives Success, "SUCCESS_CAPPED" gives
    // SuccessCapped, and any other string, such as "ERROR", becomes a Failure that keeps it.
    val result: DepositDemoStatus = when (depositDemoResponse.result) {
      RESULT_SUCCESS -> DepositDemoStatus.Success
      RESULT_SUCCESS_CAPPED -> DepositDemoStatus.SuccessCapped
      else -> DepositDemoStatus.Failure(depositDemoResponse.result)
    }

    return DepositDemoResult(depositDemoResponse.message, depositDemoResponse.currencySymbol, result)
  }

  companion object {
    private const val RESULT_SUCCESS = "SUCCESS"
    private const val RESULT_SUCCESS_CAPPED = "SUCCESS_CAPPED"
  }
}
