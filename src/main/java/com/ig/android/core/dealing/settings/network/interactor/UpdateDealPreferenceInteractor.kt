/*
 * Sends preference updates and lets screens watch their outcome, keeping one SingleRequest per
 * preference for as long as the dealing scope lasts. updatePreference hands the repository call to
 * that preference's request, and observePreference returns the same request's event stream, so
 * updaters and observers meet through the shared map.
 */
package com.ig.android.core.dealing.settings.network.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.dealing.di.DealingScope
import com.ig.android.core.dealing.settings.network.gateway.DealPreferenceRepository
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

@DealingScope
class UpdateDealPreferenceInteractor @Inject constructor(
    private val repository: DealPreferenceRepository
) {

    /**
     * Keyed by enum name and guarded by synchronising on the map itself, so every access must go
     * through getRequest.
     */
    private val requests = HashMap<String, SingleRequest<Boolean>>()

    // One shared request per preference, created on first use
    private fun getRequest(preference: DealPreference): SingleRequest<Boolean> {
        return synchronized(requests) {
            requests.getOrPut(preference.name) { SingleRequest() }
        }
    }

    fun observePreference(preference: DealPreference): Observable<Event<Boolean>> {
        return getRequest(preference).observe()
    }

    fun updatePreference(preference: DealPreference, state: Boolean) {
        // toSingleDefault emits state when the Completable finishes, so a successful result
        // carries the value that was sent, while an error passes through unchanged.
        getRequest(preference)
            .request(repository.updateDealPreference(preference, state).toSingleDefault(state))
    }


}
