/*
 * Deletes an alert by id through the repository and reports the outcome as Unit events from a
 * SingleRequest; being alerts-scoped, one instance serves the whole alerts scope, so all its users
 * share one result stream.
 */
package com.ig.android.core.dealing.alerts.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.dealing.alerts.di.AlertsScope
import com.ig.android.core.dealing.alerts.gateway.AlertRepository
import io.reactivex.Observable
import javax.inject.Inject

@AlertsScope
internal class DeleteAlertInteractor @Inject constructor(
    private val repository: AlertRepository
) {

    private val request = SingleRequest<Unit>()

    fun observeResults(): Observable<Event<Unit>> = request.observe()

    fun deleteAlert(id: String) {
        request.request(repository.deleteAlert(id))
    }
}
