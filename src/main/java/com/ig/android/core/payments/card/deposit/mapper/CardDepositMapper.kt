/*
 * Turns card deposit API responses into domain results: a deposit response becomes either
 * Completed or a ThreeDSecure result, and a surcharge response becomes a SurchargeResult.
 */
package com.ig.android.core.payments.card.deposit.mapper

import com.ig.android.core.payments.card.deposit.model.DepositResult
import com.ig.android.core.payments.card.deposit.model.SurchargeResult
import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositResponse
import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositSurchargeResponse

internal class CardDepositMapper {

    fun mapToDepositResult(response: ApiCardDepositResponse): DepositResult {
        return when {
            // A null or empty url alone decides Completed, and the other fields are not read in
            // that case.
            response.url.isNullOrEmpty() -> DepositResult.Completed

            else -> {
                val url = response.url!!
                // Once url is present, connector, merchantSpecificData, pareq and termUrl must all
                // be non-null, or the !! throws NullPointerException.
                val connector = response.connector!!
                val merchantSpecificData = response.merchantSpecificData!!
                val pareq = response.pareq!!
                val termUrl = response.termUrl!!

                DepositResult.ThreeDSecure(
                    url = url,
                    connector = connector,
                    termUrl = termUrl,
                    pareq = pareq,
                    merchantSpecificData = merchantSpecificData
                )
            }
        }
    }

    fun mapToSurchargeResult(response: ApiCardDepositSurchargeResponse): SurchargeResult {
        return SurchargeResult(response.surcharge)
    }
}
