/*
 * Each submitUrn call builds a request for the URN and hands the API's Completable to the one
 * SingleRequest shared by all submissions; its outcome arrives through the stream that events()
 * returns.
 */
package com.zenmeria.onboarding.submiturn

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.onboarding.submiturn.di.SubmitUrnScope
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Submits the URN; the outcome of each submission comes through [events].
 */
@SubmitUrnScope
class SubmitUrnInteractor @Inject constructor(@SessionAwareClient serviceFactory: ServiceFactory) {
    private val api: SubmitUrnApi = serviceFactory.createService(SubmitUrnApi::class.java)
    private val request = SingleRequest<Unit>()

    fun events(): Observable<Event<Unit>> = request.observe()

    fun submitUrn(urn: String) {
        // toSingleDefault(Unit) turns completion into a Unit value, the type SingleRequest<Unit>
        // expects.
        request.request(api.submitUrn(SubmitUrnRequest(urn)).toSingleDefault(Unit))
    }
}
