/*
 * Shared base for interactors that build sessions from service responses and read error bodies
 * from failed calls. Subclasses call the service themselves. They use `createSession` or
 * `createSessionFromResponse` on success and `parseErrorResponse` on failure, falling back to a
 * default error whenever parsing is impossible.
 */
package com.ig.core.session.internal.interactor

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectReader
import com.ig.core.session.data.Session
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.internal.data.ErrorResponse
import retrofit2.Response

internal abstract class BaseAuthInteractor(
  val authenticationService: AuthenticationService
) {

  /**
   * Builds a session with no security token, holding only the two CST values and the live flag.
   */
  fun createSession(
    cst: String?,
    liveCst: String?,
    isLive: Boolean
  ): Session {
    return Session(
      cst,
      null,
      liveCst,
      isLive
    )
  }

  fun createSessionFromResponse(response: Response<*>, isLive: Boolean): Session {
    val headers = response.headers()
    val cst = headers["CST"]
    val securityToken = headers["X-SECURITY-TOKEN"]
    // For a live session, the live CST is the main CST itself; otherwise it comes from the
    // separate `LIVE-CST` header.
    val liveCst = if (isLive) cst else headers["LIVE-CST"]

    return Session(cst, securityToken, liveCst, isLive)
  }

  /**
   * Returns the fallback when there is no response or when the error body is absent or unreadable.
   * A missing body raises an exception that the broad catch below swallows.
   */
  fun parseErrorResponse(response: Response<*>?): ErrorResponse {
    if (response == null) {
      return ErrorResponse.fallback()
    }
    try {
      val jsonString = response.errorBody()!!.string()

      return objectReader
        .forType(ErrorResponse::class.java)
        .readValue(jsonString)
    } catch (e: Exception) {
      LoggerHolder.logger.error(TAG, "Failed to parse error response", e)
    }

    return ErrorResponse.fallback()
  }

  companion object {
    /**
     * A single Jackson reader shared by every subclass instance. Jackson readers are immutable,
     * and `forType` derives a new reader on each call.
     */
    private val objectReader: ObjectReader = ObjectMapper().reader()
  }
}
