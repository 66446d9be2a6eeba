/*
 * Sends a silent login request marked as first time or not, and turns a successful reply into a
 * session plus its login response. The session is marked live unless the reply says the client is
 * a demo client. IO errors are logged, and both they and unsuccessful replies become login
 * failures parsed from the error body.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginResponse
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.internal.data.SilentLoginRequest
import com.ig.core.session.toLoginErrorType
import retrofit2.Response
import java.io.IOException

internal class SilentLoginInteractor(
    authenticationService: AuthenticationService
) : BaseAuthInteractor(authenticationService) {

    fun silentLogin(isFirstTime: Boolean): Auth.Result {
        val request = SilentLoginRequest(isFirstTime)
        // Stays null when execute throws, so the error parse at the end receives no response.
        var response: Response<LoginResponse>? = null
        try {
            response = authenticationService.silentLogin(request).execute()
            if (response.isSuccessful) {
                val loginResponse = response.body()!!
                val session = createSessionFromResponse(response, !loginResponse.demoClient)
                return Auth.Result.Success(session, loginResponse)
            }
        } catch (e: IOException) {
            LoggerHolder.logger.error("SessionSDK", "Failed to proceed with silent login", e)
        }
        return Auth.Result.Failure(parseErrorResponse(response).toLoginErrorType())
    }
}
