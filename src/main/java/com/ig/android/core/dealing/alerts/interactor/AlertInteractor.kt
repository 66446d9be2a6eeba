/*
 * Shared contract for sending an alert for an epic and observing its outcome as Unit events; the
 * create and edit interactors both implement it.
 */
package com.ig.android.core.dealing.alerts.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.alerts.model.AlertData
import io.reactivex.Observable

interface AlertInteractor {
    fun observeResults(): Observable<Event<Unit>>

    fun submitAlert(epic: String, alertData: AlertData)
}
