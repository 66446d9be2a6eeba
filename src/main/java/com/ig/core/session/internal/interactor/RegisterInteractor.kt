/*
 * Registers an account through the authentication service, then logs in with the same username and
 * password so the caller receives a full Auth result. IO failures are logged and, like
 * unsuccessful replies, become sign-up failures parsed from any error body.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.data.Auth
import com.ig.core.session.data.RegisterCredentials
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.internal.data.RegisterRequest
import com.ig.core.session.toSignUpErrorType
import retrofit2.Response
import java.io.IOException

internal class RegisterInteractor(
    authenticationService: AuthenticationService,
    private val loginInteractor: LoginWithCredentialsInteractor
) : BaseAuthInteractor(authenticationService) {

    fun register(credentials: RegisterCredentials): Auth {
        val request = buildRequest(credentials)
        // Stays null when execute throws, so the failure path has no response to parse.
        var response: Response<Unit>? = null
        try {
            response = authenticationService.register(request).execute()
            if (response.isSuccessful) {
                // The registration reply body is unused, and whatever the login returns, success
                // or failure, is passed back as is.
                return loginInteractor.login(credentials.username, credentials.password)
            }
        } catch (e: IOException) {
            LoggerHolder.logger.error("SessionSDK", "Failed to proceed with registration request", e)
        }
        return Auth.Result.Failure(parseErrorResponse(response).toSignUpErrorType())
    }

    /**
     * An absent forename or surname falls back to a fixed placeholder value; every other field is
     * copied as is.
     */
    @Suppress("LongMethod")
    private fun buildRequest(credentials: RegisterCredentials) = RegisterRequest(
        email = credentials.email,
        password = credentials.password,
        username = credentials.username,
        forename = credentials.forename ?: "Client",
        surname = credentials.surname ?: "Demo",
        country = credentials.country,
        countryOfApplication = credentials.countryOfApplication,
        locale = credentials.locale,
        mainContactNumber = credentials.mainContactNumber,
        marketingOptIn = credentials.marketingOptIn
    )
}
