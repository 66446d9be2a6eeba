/*
 * Checks whether a username exists and shares one cached lookup for repeated calls with the same
 * username. A failed lookup clears the remembered username, so the next call for it starts a fresh
 * request.
 */
package com.ig.android.core.session.interactor

import com.ig.android.core.session.di.CreateDemoAccountScope
import com.ig.android.core.session.gateway.UsernameLookupApi

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@CreateDemoAccountScope
class UsernameLookupInteractor @Inject constructor(
    private val api: UsernameLookupApi
) {
    @Volatile
    private var lastUsername: String? = null
    private var pendingLookup: Single<Boolean>? = null

    fun lookupUsername(username: String): Single<Boolean> {
        if (lastUsername != username) {
            lastUsername = username
            // The lookup runs on the io scheduler when first subscribed, and cache() replays its
            // outcome to later subscribers; the error handler clears lastUsername only if no newer
            // username has replaced it.
            pendingLookup = api.checkUsername(username)
                .doOnError { if (lastUsername == username) lastUsername = null }
                .subscribeOn(Schedulers.io())
                .cache()
        }

        // The first call always sets pendingLookup, because lastUsername starts as null and cannot
        // equal a non-null username.
        return pendingLookup!!
    }
}
