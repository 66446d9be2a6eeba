/*
 * Creates an alert through the repository and reports the outcome as Unit events from a
 * SingleRequest. Being deal-scoped, one instance, and with it one result stream, is shared within
 * a deal scope, so observers and submitters meet on the same request.
 */
package com.ig.android.core.dealing.alerts.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.dealing.alerts.gateway.AlertRepository
import com.ig.android.core.dealing.alerts.model.AlertData
import com.ig.android.core.dealing.di.DealScope
import io.reactivex.Observable
import javax.inject.Inject

@DealScope
internal class CreateAlertInteractor @Inject constructor(
    private val repository: AlertRepository
) : AlertInteractor {

    private val request = SingleRequest<Unit>()

    override fun observeResults(): Observable<Event<Unit>> = request.observe()

    override fun submitAlert(epic: String, alertData: AlertData) {
        request.request(repository.createAlert(epic, alertData))
    }
}
