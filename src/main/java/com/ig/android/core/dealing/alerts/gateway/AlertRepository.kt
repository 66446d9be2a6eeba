/*
 * Wraps AlertApi so callers always get a Single. The list response is reduced to its alert list,
 * and Completable calls become Single<Unit>. Create and edit build their request from AlertData
 * plus the market epic.
 */
package com.ig.android.core.dealing.alerts.gateway

import com.ig.android.core.dealing.alerts.model.AlertData
import com.ig.android.core.dealing.alerts.model.AlertRequest
import com.ig.android.core.dealing.alerts.model.PriceAlert
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class AlertRepository @Inject constructor(private val alertApi: AlertApi) {

    fun getAlerts(): Single<List<PriceAlert>> = alertApi.getAlertsList().map { it.priceAlerts }

    /**
     * toSingleDefault emits Unit once the delete completes, and an API error still reaches the
     * subscriber as an error.
     */
    fun deleteAlert(id: String): Single<Unit> = alertApi.deleteAlert(id).toSingleDefault(Unit)

    fun createAlert(epic: String, alertData: AlertData): Single<Unit> =
        alertApi.createAlert(buildRequest(alertData, epic)).toSingleDefault(Unit)

    fun editAlert(id: String, epic: String, alertData: AlertData): Single<Unit> =
        alertApi.editAlert(id, buildRequest(alertData, epic)).toSingleDefault(Unit)

    fun getAlert(id: String): Single<PriceAlert> = alertApi.getAlert(id)


    /**
     * Create and edit share this mapping, so both send the same fields, with marketLevel turned
     * into a BigDecimal.
     */
    private fun buildRequest(data: AlertData, epic: String): AlertRequest {
        return AlertRequest(
            epic = epic,
            direction = data.direction.apiName,
            marketPriceSide = data.priceSide.apiName,
            marketLevel = BigDecimal(data.marketLevel),
            message = data.message
        )
    }
}
