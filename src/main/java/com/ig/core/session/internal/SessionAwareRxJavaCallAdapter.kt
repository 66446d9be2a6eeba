/*
 * Wraps an RxJava call adapter so that Single and Completable requests first wait for an
 * authenticated session. On an HTTP 401 the adapter marks that session as expired and runs the
 * request again. sessionSingle is the shared gate: it emits the first Authenticated state and
 * fails if the state leaves LoggedIn first or the timeout passes. Any other adapted type is
 * returned unchanged.
 */
package com.ig.core.session.internal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.core.session.SessionState
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

internal class SessionAwareRxJavaCallAdapter(
    private val sessionDetailsHandler: SessionDetailsHandler,
    private val callAdapter: CallAdapter<Any, Any>,
    timeout: Long,
    timeoutTimeUnit: TimeUnit
) : CallAdapter<Any, Any> {

    /**
     * Expired states are still LoggedIn, so the gate keeps waiting through them. LoggedOut
     * completes the stream in takeWhile, so firstOrError fails with NoSuchElementException instead
     * of hanging until the timeout.
     */
    private val sessionSingle = sessionDetailsHandler
        .observeState()
        .filter {
            it !is SessionState.Unknown
        }
        .takeWhile {
            it is SessionState.LoggedIn
        }
        .ofType(SessionState.LoggedIn.Authenticated::class.java)
        .firstOrError()
        .timeout(timeout, timeoutTimeUnit)

    private fun toExpired(authenticated: SessionState.LoggedIn.Authenticated) = SessionState.LoggedIn.Expired(
        authenticated.session,
        authenticated.loginResponse
    )

    /**
     * sessionAwareSingleRequest is built lazily, so each subscription, including the retry, waits
     * for a session again before it re-subscribes to the request.
     */
    private fun retryWithSession(single: Single<*>): Single<*> {
        val sessionAwareSingleRequest = sessionSingle
            .flatMap {
                single
            }
        // A 401 marks the current session as expired, then the request is retried once a session is authenticated again
        return sessionAwareSingleRequest
            .onErrorResumeNext { error: Throwable ->
                if (isUnauthorized(error)) {
                    sessionSingle
                        .doOnSuccess {
                            // The session that was current when the 401 arrived is turned into
                            // Expired, keeping its session and login response.
                            sessionDetailsHandler.update(toExpired(it))
                        }
                        .flatMap { failed ->
                            // The expired state reaches observers on the main thread; the retry
                            // waits until the failed session is no longer current, then runs the
                            // session wait and the request again from the start.
                            sessionDetailsHandler.observeState().filter { it != failed }.firstOrError()
                                .flatMap { sessionAwareSingleRequest.observeOn(IgAndroidSchedulers.scheduler) }
                        }
                } else {
                    Single.error(error)
                }
            }
    }

    /**
     * Only a Retrofit HttpException with code 401 starts the retry; every other error is passed on
     * unchanged.
     */
    private fun isUnauthorized(error: Throwable) =
        error is HttpException && error.code() == 401

    override fun adapt(call: Call<Any>): Any {
        val adaptedCall = callAdapter.adapt(call)
        return when (adaptedCall) {
            is Single<*> -> {
                retryWithSession(adaptedCall)
            }
            is Completable -> {
                // The Completable becomes a Single that emits Unit, so it shares the retry path;
                // ignoreElement then drops that value.
                retryWithSession(adaptedCall.toSingle { }).ignoreElement()
            }
            else -> {
                // Observable, Flowable, Maybe and other types get no session wait and no 401
                // handling.
                adaptedCall
            }
        }
    }

    override fun responseType(): Type = callAdapter.responseType()
}
