/*
 * Provides one entry point for login, registration, token login, account switching, logout,
 * session restore and session refresh, each forwarded to the session interactors, and reads or
 * updates session state through the session details handler. Its inner ServiceBuilder makes
 * Retrofit service instances. It chooses a server type from the endpoint, copies the base OkHttp
 * client and puts authentication interceptors in front of it, then applies the caller's
 * configuration. Last, it adds either a session-aware call adapter or a plain RxJava adapter.
 * Tokens for every built service come from the facade's shared SessionHolder.
 */
package com.ig.core.session

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.commons.api.Environment
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.core.session.data.LoginResponse
import com.ig.core.session.data.RegisterCredentials
import com.ig.core.session.data.SessionRefreshResult
import com.ig.core.session.internal.ServerType
import com.ig.core.session.internal.ServerTypeFactory
import com.ig.core.session.internal.SessionAwareRxJavaCallAdapterFactory
import com.ig.core.session.internal.SessionDetailsHandler
import com.ig.core.session.internal.SessionHolder
import com.ig.core.session.internal.interactor.AutomaticSessionRefreshInteractor
import com.ig.core.session.internal.interactor.SessionInteractor
import com.ig.core.session.internal.interceptors.AuthenticationInterceptor
import com.ig.core.session.internal.interceptors.LiveSessionTokensProvider
import com.ig.core.session.internal.interceptors.SessionTokensProvider
import com.ig.core.session.internal.interceptors.TokensProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The constructor is internal, so instances are created inside this module; the
 * SessionDetailsProvider methods are forwarded to sessionDetailsHandler.
 */
class AuthenticatorFacade internal constructor(
        private val sessionInteractor: SessionInteractor,
        private val automaticSessionRefreshInteractor: AutomaticSessionRefreshInteractor,
        private val sessionDetailsHandler: SessionDetailsHandler,
        private val sessionHolder: SessionHolder,
        private val serverTypeFactory: ServerTypeFactory,
        private val environment: Environment,
        private val baseOkHttpClient: OkHttpClient
) : SessionDetailsProvider {

    /**
     * Only the builder is created here; no client or Retrofit instance exists until
     * ServiceBuilder.create is called. With all defaults, the builder targets IgApi, reads tokens
     * from the current session, does not force live and does not refresh the session
     * automatically.
     */
    fun createServiceBuilder(
            objectMapper: ObjectMapper,
            endpoint: Endpoint = Endpoint.IgApi,
            cst: String? = null,
            automaticSessionRefresh: Boolean = false,
            forceLive: Boolean = false,
            okHttpClientConfigurator: (OkHttpClient.Builder) -> Unit = {}
    ): ServiceBuilder =
            ServiceBuilder(
                    objectMapper,
                    endpoint,
                    cst,
                    automaticSessionRefresh,
                    forceLive,
                    okHttpClientConfigurator
            )

    /**
     * Without cst or forceLive, the builder always uses SessionTokensProvider and, for IgApi,
     * picks the server type with forceLive false.
     */
    fun createServiceBuilderWithoutUrl(
            objectMapper: ObjectMapper,
            endpoint: Endpoint = Endpoint.IgApi,
            automaticSessionRefresh: Boolean = false,
            okHttpClientConfigurator: (OkHttpClient.Builder) -> Unit = {}
    ): ServiceBuilder =
        ServiceBuilder(
            objectMapper,
            endpoint,
            automaticSessionRefresh = automaticSessionRefresh,
            okHttpClientConfigurator = okHttpClientConfigurator
        )


    /**
     * The optional cipher is passed unchanged to the refresh interactor.
     */
    fun refreshSession(cipher: Cipher? = null): Observable<SessionRefreshResult> = automaticSessionRefreshInteractor.refreshSession(cipher)
    fun login(loginCredentials: LoginCredentials): Single<Auth.Result> = sessionInteractor.login(loginCredentials)
    fun register(registerCredentials: RegisterCredentials): Single<Auth.Result> = sessionInteractor.register(registerCredentials)
    fun loginWithToken(cst: String): Single<Auth.Result> = sessionInteractor.loginWithCst(cst)

    /**
     * These overrides fulfil SessionDetailsProvider by forwarding straight to
     * sessionDetailsHandler.
     */
    override fun getSessionId(): String = sessionDetailsHandler.getSessionId()
    override fun updateSession(block: (SessionState.LoggedIn.Authenticated) -> SessionState.LoggedIn.Authenticated) = sessionDetailsHandler.updateSession(block)
    override fun getLoginResponse(): LoginResponse? = sessionDetailsHandler.getLoginResponse()

    fun switchAccount(targetAccountId: String): Single<Auth.Result> = sessionInteractor.switchAccount(targetAccountId)
    override fun observeState(): Observable<SessionState> = sessionDetailsHandler.observeState()
    fun logout(): Completable = sessionInteractor.logout()
    /**
     * The return type is inferred from loadCurrentSession.
     */
    fun restoreSession() = sessionInteractor.loadCurrentSession()

    /**
     * IgApi resolves its server from the facade's environment, while IgService resolves it from
     * the given url.
     */
    sealed class Endpoint {
        object IgApi : Endpoint()
        data class IgService(val url: String) : Endpoint()
    }

    /**
     * Inner, so it reads the facade's sessionHolder, serverTypeFactory, environment and
     * baseOkHttpClient.
     */
    inner class ServiceBuilder
    internal constructor(
            private val objectMapper: ObjectMapper,
            private val endpoint: Endpoint,
            cst: String? = null,
            private val automaticSessionRefresh: Boolean = false,
            private val forceLive: Boolean = false,
            private val okHttpClientConfigurator: (OkHttpClient.Builder) -> Unit = {}
    ) {

        // An explicitly given CST replaces the one held by the current session
        private val tokensProvider = when {
            // The security token is read from the held session on each call and is null when no
            // session is held, while the CST stays fixed.
            cst != null -> object : TokensProvider {
                override fun getSecurityToken(): String? = sessionHolder.session?.securityToken
                override fun getCstToken(): String? = cst
            }
            else -> createTokensProvider(forceLive)
        }

        // Live is chosen only through forceLive; otherwise SessionTokensProvider is used.
        private fun createTokensProvider(live: Boolean): TokensProvider {
            return if (live) {
                LiveSessionTokensProvider(sessionHolder)
            } else {
                SessionTokensProvider(sessionHolder)
            }
        }

        // Both are inserted at index 0, so the switcher, when present, runs before the
        // authentication interceptor, and both run before the base client's own interceptors.
        // Example: base [A] becomes [switcher, auth, A], or [auth, A] without a switcher.
        private fun OkHttpClient.Builder.attachInterceptors(type: ServerType): OkHttpClient.Builder {
            interceptors().apply {
                add(0, AuthenticationInterceptor(tokensProvider))
                type.liveDemoSwitcherInterceptor?.let { add(0, it) }
            }
            return this
        }

        fun <T> create(retrofitServiceClass: Class<T>): T {
            val type = when (endpoint) {
                // forceLive changes the server type only for IgApi; for IgService it still affects
                // the tokens provider.
                Endpoint.IgApi -> serverTypeFactory.create(environment, forceLive)
                is Endpoint.IgService -> serverTypeFactory.createFromUrl(endpoint.url)
            }

            // The configurator runs after the interceptors are attached, so it can see and change
            // them.
            val client = baseOkHttpClient.newBuilder()
                    .attachInterceptors(type)
                    .apply(okHttpClientConfigurator)
                    .build()

            val builder = Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                    .baseUrl(type.apiAddress)

            if (automaticSessionRefresh) {
                // The built client's read timeout is passed in milliseconds, for example 30000
                // becomes 30000L.
                builder.addCallAdapterFactory(SessionAwareRxJavaCallAdapterFactory(sessionDetailsHandler,
                        client.readTimeoutMillis.toLong(), TimeUnit.MILLISECONDS))
            } else {
                // Calls made through this adapter are subscribed on the io scheduler.
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            }
            // Each create call builds a new OkHttp client and Retrofit instance.
            return builder.build().create(retrofitServiceClass)
        }
    }
}
