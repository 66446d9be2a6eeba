/*
 * Edits an existing alert through the repository, using an id set beforehand, and reports the
 * outcome as Unit events from a SingleRequest shared within the deal scope.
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
internal class EditAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository
) : AlertInteractor {

    private val request = SingleRequest<Unit>()
    /**
     * Being lateinit, this must be set by setAlertId before submitAlert runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var id: String

    override fun observeResults(): Observable<Event<Unit>> = request.observe()

    override fun submitAlert(epic: String, alertData: AlertData) {
        request.request(alertRepository.editAlert(id, epic, alertData))
    }

    fun setAlertId(id: String) {
        this.id = id
    }
}
