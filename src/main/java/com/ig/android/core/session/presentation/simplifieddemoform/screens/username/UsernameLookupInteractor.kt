/*
 * Checks a username against the lookup service and maps the Boolean reply to Ok or AlreadyExists.
 * lookupUsername keeps one cached, connection-aware request for the last username asked about. A
 * different username makes buildRequest create a new one, and callers then observe that request's
 * events. lastUsername and request are shared state that change together.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.username

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.session.di.SimplifiedCreateDemoAccountScope
import com.ig.android.core.session.gateway.UsernameLookupApi
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject

@SimplifiedCreateDemoAccountScope
class UsernameLookupInteractor @Inject constructor(
    private val api: UsernameLookupApi,
    private val networkConnectionObserver: NetworkConnectionObserver
) {
    @Volatile
    private var lastUsername: String? = null

    /**
     * lastUsername starts null and username is non-null, so the first call always builds this
     * before observeEvents reads it.
     */
    private lateinit var request: ConnectionAwareCachedRequest<UsernameValidationStatus.Api>

    fun lookupUsername(username: String): Observable<Event<UsernameValidationStatus.Api>> {
        // The cached request is reused while the username stays the same.
        if (lastUsername != username) {
            request = buildRequest(username)
            // Set only after building succeeds, so if buildRequest throws, the next call tries
            // again.
            lastUsername = username
        }

        return request.observeEvents()
    }

    private fun buildRequest(username: String): ConnectionAwareCachedRequest<UsernameValidationStatus.Api> {
        return ConnectionAwareCachedRequest(networkConnectionObserver,
            api.checkUsername(username)
                .map(LookupResultMapper(username)))
    }

    private class LookupResultMapper(private val username: String) : Function<Boolean, UsernameValidationStatus.Api> {
        override fun apply(queryResult: Boolean): UsernameValidationStatus.Api {
            // true becomes Ok carrying the username, for example Ok("trader1"), and false becomes
            // AlreadyExists.
            return if (queryResult) {
                UsernameValidationStatus.Api.Ok(username)
            } else {
                UsernameValidationStatus.Api.AlreadyExists
            }
        }
    }
}
