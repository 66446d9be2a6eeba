/*
 * Turns each kind of credentials into a call on the authenticator facade and sends the resulting
 * Single through one shared request, whose events are exposed by loginResults. On success the time
 * zone, locale and stored token are applied as side effects before the auth result is mapped to
 * LoginResult.Success. A failure becomes LoginResult.Failure carrying its error type. Callers
 * subscribe to loginResults and start an attempt with login.
 */
package com.ig.android.core.session.interactor

import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.locale.LocaleStore
import com.ig.android.core.base.time.TimeZoneConfiguration
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.session.data.Credentials
import com.ig.android.core.session.data.sessionFromAuthResult
import com.ig.android.core.session.di.LoginScope
import com.ig.android.core.session.persistence.CstRefreshStorage
import com.ig.core.session.AuthenticatorFacade
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.core.session.data.RegisterCredentials

import io.reactivex.Observable

import java.util.Locale

import javax.inject.Inject

@LoginScope
class SessionInteractor @Inject constructor(
    private val authenticatorFacade: AuthenticatorFacade,
    private val timeZoneConfiguration: TimeZoneConfiguration,
    private val localeStore: LocaleStore,
    private val cstRefreshStorage: CstRefreshStorage,
    private val localeProvider: LocaleProvider
) {
    /**
     * One request is shared by every login kind, so login, token login, sign-up, account switch
     * and refresh all report through loginResults.
     */
    private val loginRequest = SingleRequest<LoginResult>()

    private fun toLoginCredentials(credentials: Credentials.UsernameAndPassword): LoginCredentials =
        LoginCredentials(
            username = credentials.username,
            password = credentials.password
        )

    /**
     * Arguments are passed by position, so their order must match the RegisterCredentials
     * constructor; the country value fills two consecutive positions.
     */
    private fun toRegisterCredentials(credentials: Credentials.DemoSignUp): RegisterCredentials =
        RegisterCredentials(
            credentials.email,
            credentials.password,
            credentials.username,
            credentials.forename,
            credentials.surname,
            credentials.country,
            credentials.country,
            credentials.locale,
            credentials.mainContactNumber,
            credentials.marketingOptIn
        )

    /**
     * A null timezoneOffset throws here; because this runs inside doOnSuccess, the Single then
     * ends in an error instead of a LoginResult.
     */
    private fun applyTimeZone(result: Auth.Result.Success) =
        timeZoneConfiguration.run {
            setOffsetHours(result.loginResponse.timezoneOffset!!)
            applySavedOffset()
        }

    private fun storeCredentials(result: Auth.Result.Success) =
        result.session.run {
            val cid = liveClientToken
            val cst = clientToken
            // The token is saved only when both the live token and the token are present; otherwise
            // nothing is stored.
            if (cid != null && cst != null) cstRefreshStorage.saveCst(cid, cst)
        }

    /**
     * The default JVM locale is set last, after the client locale and site id are stored, and a
     * null clientLocale or webSiteId throws inside doOnSuccess.
     */
    private fun applyLocale(result: Auth.Result.Success) {
        localeStore.setLocale(result.loginResponse.clientLocale!!)
        localeStore.setSiteId(result.loginResponse.webSiteId!!)
        Locale.setDefault(localeProvider.getLocale())
    }

    val loginResults: Observable<Event<LoginResult>>
        get() = loginRequest.observe()

    fun login(credentials: Credentials) {
        // The when covers every Credentials case, so adding one needs a matching branch here;
        // Refresh restores the existing session.
        val loginResult = when (credentials) {
            is Credentials.UsernameAndPassword -> authenticatorFacade
                .login(toLoginCredentials(credentials))
            is Credentials.Cst -> {
                authenticatorFacade.loginWithToken(credentials.cstCopy())
            }
            is Credentials.DemoSignUp -> authenticatorFacade
                .register(toRegisterCredentials(credentials))
            is Credentials.SwitchAccount -> {
                authenticatorFacade.switchAccount(credentials.accountIdCopy())
            }
            Credentials.Refresh -> authenticatorFacade.restoreSession()
        }
        // The side effects run only for Success and before map, so they finish before any
        // subscriber receives the LoginResult.
        loginRequest.request(
            loginResult.doOnSuccess { result ->
                if (result is Auth.Result.Success) {
                    applyTimeZone(result)
                    applyLocale(result)
                    storeCredentials(result)
                }
            }.map { authResult ->
                when (authResult) {
                    is Auth.Result.Success -> LoginResult.Success(
                        session = authResult.sessionFromAuthResult()
                    )
                    is Auth.Result.Failure -> LoginResult.Failure(errorType = authResult.errorType)
                }
            }
        )
    }
}
