/*
 * Builds, once at construction, the stream of load events for the alert on an alert details
 * screen. The mode picks the source: an id mode fetches the alert from the repository and converts
 * it to a details model with timestamps formatted to seconds, while a model mode reuses the model
 * it already carries. Either source is wrapped in CachedRequest, so callers see the same Event
 * stream type.
 */
package com.ig.android.core.dealing.alerts.interactor

import com.ig.android.core.base.eventMap
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.commons.request.CachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsIdMode
import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsMode
import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsModelMode
import com.ig.android.core.dealing.alerts.di.AlertDetailsScope
import com.ig.android.core.dealing.alerts.gateway.AlertRepository
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@AlertDetailsScope
internal class GetAlertInteractor @Inject constructor(
    repository: AlertRepository,
    mode: AlertDetailsMode,
    private val dateFormatProvider: DateFormatProvider
) {

    val alertEvents: Observable<Event<AlertDetailsModel>>

    init {

        // The when is used as an expression, so it must cover every AlertDetailsMode subtype; a
        // new subtype needs its own branch here.
        alertEvents = when (mode) {
            is AlertDetailsIdMode -> {
                val single = repository.getAlert(mode.id)
                CachedRequest(single).observe().eventMap { priceAlert ->
                    AlertDetailsModel.fromPriceAlert(priceAlert,
                            dateFormatProvider.dateTimeSeconds::format)
                }
            }
            is AlertDetailsModelMode -> {
                // Single.just emits the carried model as is, so no repository call is made and no
                // conversion is needed.
                val single = Single.just(mode.alert)
                CachedRequest(single).observe()
            }
        }

    }

}
