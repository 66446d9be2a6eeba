/*
 * Turns the stream of session states into a stream of refresh outcomes, logging in again only when
 * the session is not authenticated. States are first reduced to three statuses, and repeats are
 * dropped. Each remaining status then maps to one result. For example, Authenticated, Expired,
 * Unknown, Authenticated gives SUCCESS, one relogin result, and SUCCESS, because Expired and
 * Unknown both map to UNAUTHENTICATED.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.SessionDetailsProvider
import com.ig.core.session.SessionState
import com.ig.core.session.data.Auth
import com.ig.core.session.data.SessionRefreshResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.crypto.Cipher

internal class AutomaticSessionRefreshInteractor(
  private val sessionInteractor: SessionInteractor,
  private val sessionDetailsProvider: SessionDetailsProvider
) {

  /**
   * `distinctUntilChanged` compares the mapped statuses rather than the raw states. Consecutive
   * Expired and Unknown states therefore trigger only one relogin.
   */
  private fun observeSessionStatus(): Observable<SessionStatus> =
    sessionDetailsProvider
      .observeState()
      .map(SessionStatusMapper)
      .distinctUntilChanged()

  private fun reloginWithCipher(cipher: Cipher?): Single<SessionRefreshResult> =
    sessionInteractor
      .reloginWithCipher(cipher)
      .map(ReloginResultMapper)

  /**
   * The same cipher is reused for every relogin triggered over the life of the subscription.
   * `flatMapSingle` subscribes to each inner Single as its status arrives and emits the results in
   * completion order.
   */
  fun refreshSession(cipher: Cipher?): Observable<SessionRefreshResult> =
    observeSessionStatus().flatMapSingle {
      when (it) {
        SessionStatus.AUTHENTICATED -> Single.just(SessionRefreshResult.SUCCESS)
        SessionStatus.UNAUTHENTICATED -> reloginWithCipher(cipher)
        SessionStatus.LOGGED_OUT -> Single.just(SessionRefreshResult.LOGGED_OUT)
      }
    }

  /**
   * The `when` is exhaustive over the states listed, so adding a new `SessionState` subtype
   * requires a branch here.
   */
  private object SessionStatusMapper : Function<SessionState, SessionStatus> {

    override fun apply(state: SessionState): SessionStatus {
      return when (state) {
        is SessionState.LoggedIn.Authenticated -> SessionStatus.AUTHENTICATED
        is SessionState.LoggedIn.Expired,
        SessionState.Unknown -> SessionStatus.UNAUTHENTICATED
        SessionState.LoggedOut -> SessionStatus.LOGGED_OUT
      }
    }
  }

  /**
   * Collapses any relogin failure into FAILURE and drops the error details.
   */
  private object ReloginResultMapper : Function<Auth.Result, SessionRefreshResult> {

    override fun apply(reloginResult: Auth.Result): SessionRefreshResult {
      return when (reloginResult) {
        is Auth.Result.Success -> SessionRefreshResult.SUCCESS
        is Auth.Result.Failure -> SessionRefreshResult.FAILURE
      }
    }
  }

  private enum class SessionStatus { AUTHENTICATED, UNAUTHENTICATED, LOGGED_OUT }
}
