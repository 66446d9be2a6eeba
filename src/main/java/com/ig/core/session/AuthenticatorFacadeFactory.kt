/*
 * Wires the authentication and session stack from the injected environment, hosts, stores and
 * device and application properties. One SessionHolder is created per factory and handed to the
 * live-demo switcher interceptor factory, the authentication interceptor, the interactor factory,
 * AuthenticatorImpl and the facade, so they all read and write the same session. Likewise one
 * SessionDetailsHandler backs the switch, relogin, session and refresh interactors and the facade.
 * createAuthenticatorFacade drives the build: it calls createAuthenticator, which calls
 * createRetrofit, which first touches the lazy base client. The logger is installed in init,
 * before any facade exists.
 */
package com.ig.core.session

import com.ig.android.core.commons.api.Environment
import com.ig.android.core.commons.api.Hosts
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.core.security.PasswordEncryptor
import com.ig.core.session.info.ApplicationProperties
import com.ig.core.session.info.DevicePropertiesProvider
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.Authenticator
import com.ig.core.session.internal.AuthenticatorImpl
import com.ig.core.session.internal.EndpointValidator
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.internal.ServerType
import com.ig.core.session.internal.ServerTypeFactory
import com.ig.core.session.internal.SessionDetailsHandler
import com.ig.core.session.internal.SessionHolder
import com.ig.core.session.internal.interactor.InteractorFactory
import com.ig.core.session.internal.interactor.AutomaticSessionRefreshInteractor
import com.ig.core.session.internal.interactor.ReloginInteractor
import com.ig.core.session.internal.interactor.SessionInteractor
import com.ig.core.session.internal.interactor.SwitchAccountInteractor
import com.ig.core.session.internal.interceptors.AuthenticationInterceptor
import com.ig.core.session.internal.interceptors.HeadersInterceptor
import com.ig.core.session.internal.interceptors.LiveDemoSwitcherInterceptorFactory
import com.ig.core.session.internal.interceptors.SessionTokensProvider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Creates an [AuthenticatorFacade] which is a wrapper over logic responsible for authentication and session management.
 */
class AuthenticatorFacadeFactory(
    coreSdkLogger: CoreSdkLogger,
    private val environment: Environment,
    okHttpClientConfigurator: (OkHttpClient.Builder) -> Unit = {},
    devicePropertiesProvider: DevicePropertiesProvider,
    applicationProperties: ApplicationProperties,
    loginResponseSnapshotStore: LoginResponseSnapshotStore,
    private val userCredentialsStore: UserCredentialsStore? = null,
    hosts: Hosts
) {

    // Shared session state; every facade built by this factory sees the same instance.
    private val sessionHolder: SessionHolder = SessionHolder()
    private val serverTypeFactory =
        ServerTypeFactory(
            interceptorFactory = LiveDemoSwitcherInterceptorFactory(sessionHolder),
            endpointValidator = EndpointValidator(),
            hosts = hosts
        )

    // Wraps the snapshot store and serves as provider, updater and handler for the interactors
    // below.
    private val sessionDetailsHandler = SessionDetailsHandler(loginResponseSnapshotStore)

    /**
     * The same client is passed to AuthenticatorFacade and used as the base for the Retrofit instances.
     */
    private val baseOkHttpClient: OkHttpClient by lazy {
        // Built on first use, inside the first createRetrofit call, and then reused for every
        // Retrofit and passed to the facade.
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientConfigurator(okHttpClientBuilder)
        // Added after the configurator runs, so the headers interceptor comes after any
        // interceptors the configurator registered.
        okHttpClientBuilder.interceptors().add(HeadersInterceptor(devicePropertiesProvider.deviceProperties, applicationProperties))
        okHttpClientBuilder.build()
    }

    init {
        // Written during construction, so a later factory instance replaces this logger for
        // everything that reads LoggerHolder.
        LoggerHolder.logger = coreSdkLogger
    }

    // Adapts the same Retrofit instance, so services made through it share its base URL, client
    // and interceptors.
    private fun createServiceFactory(retrofit: Retrofit) = object : ServiceFactory {
        override fun <T> createService(service: Class<T>): T {
            return retrofit.create(service)
        }
    }

    private fun createRetrofit(
        serverType: ServerType
    ): Retrofit {

        // newBuilder starts from the base client's settings and interceptors, so the headers
        // interceptor runs before the two added below.
        val okHttpClientBuilder: OkHttpClient.Builder = baseOkHttpClient.newBuilder()
        with(okHttpClientBuilder.interceptors()) {
            val liveDemoSwitcherInterceptor = serverType.liveDemoSwitcherInterceptor
            // The switcher is optional per server type; when present it runs before
            // authentication.
            if (liveDemoSwitcherInterceptor != null) {
                this.add(liveDemoSwitcherInterceptor)
            }
            // Session tokens are read from sessionHolder for each request.
            add(AuthenticationInterceptor(SessionTokensProvider(sessionHolder)))
        }
        val okHttpClient = okHttpClientBuilder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(serverType.apiAddress)
            .client(okHttpClient)
            .addConverterFactory(JacksonConverterFactory.create())
            .build()
        return retrofit
    }

    private fun createAuthenticator(): Authenticator {

        // Only this server type is built here; isLiveCredentials is false and it supplies both the
        // base address and the optional switcher interceptor.
        val live = serverTypeFactory.create(
            environment = environment,
            isLiveCredentials = false,
        )

        val retrofit = createRetrofit(serverType = live)

        // The authentication service and PasswordEncryptor's services share this one Retrofit.
        val authenticationService = retrofit.create(AuthenticationService::class.java)

        val serviceFactory = createServiceFactory(retrofit)
        val passwordEncryptor = PasswordEncryptor(serviceFactory)

        // Every interactor below comes from this factory and shares sessionHolder, so a login by
        // one is visible to the others.
        val interactorFactory = InteractorFactory(
            authenticationService,
            passwordEncryptor,
            sessionHolder,
        )

        val loginWithCredentialsInteractor =
            interactorFactory.createLoginWithCredentialsInteractor()
        val loginWithCstInteractor =
            interactorFactory.createLoginWithCstInteractor()
        val logoutInteractor = interactorFactory.createLogoutInteractor()
        val registerInteractor = interactorFactory.createRegisterInteractor()
        val environmentSwitchInteractor =
            interactorFactory.createEnvironmentSwitchInteractor()
        val silentLoginInteractor = interactorFactory.createSilentLoginInteractor()
        val accountSwitchInteractor =
            interactorFactory.createAccountSwitchInteractor()
        val reloadSessionInteractor = interactorFactory.createReloadSessionInteractor()

        // Gathers all eight interactors into one Authenticator over the same sessionHolder.
        val authenticator = AuthenticatorImpl(
            sessionHolder = sessionHolder,
            loginWithCredentialsInteractor = loginWithCredentialsInteractor,
            loginWithCstInteractor = loginWithCstInteractor,
            logoutInteractor = logoutInteractor,
            registerInteractor = registerInteractor,
            environmentSwitchInteractor = environmentSwitchInteractor,
            silentLoginInteractor = silentLoginInteractor,
            accountSwitchInteractor = accountSwitchInteractor,
            reloadSessionInteractor = reloadSessionInteractor,
        )
        return authenticator
    }

    /**
     * Returns an instance of the [AuthenticatorFacade].
     */
    fun createAuthenticatorFacade(): AuthenticatorFacade {

        // Each call builds a new authenticator and interactor graph but keeps this factory's
        // sessionHolder, sessionDetailsHandler and base client.
        val authenticator = createAuthenticator()

        // Built first because both relogin and the session interactor depend on it.
        val switchAccountInteractor = SwitchAccountInteractor(
            authenticator = authenticator,
            sessionDetailsProvider = sessionDetailsHandler
        )

        // userCredentialsStore may be null, which is its default, and is passed on unchanged.
        val refreshSessionInteractor = ReloginInteractor(
            authenticator = authenticator,
            sessionDetailsProvider = sessionDetailsHandler,
            switchAccountInteractor = switchAccountInteractor,
            credentialsStore = userCredentialsStore,
        )

        val sessionInteractor = SessionInteractor(
            authenticator = authenticator,
            sessionDetailsUpdater = sessionDetailsHandler,
            switchAccountInteractor = switchAccountInteractor,
            reloginInteractor = refreshSessionInteractor,
        )

        // Depends on sessionInteractor, so it must be built after it.
        val automaticSessionRefreshInteractor = AutomaticSessionRefreshInteractor(
            sessionInteractor = sessionInteractor,
            sessionDetailsProvider = sessionDetailsHandler,
        )

        val authenticatorFacade = AuthenticatorFacade(
            sessionInteractor = sessionInteractor,
            automaticSessionRefreshInteractor = automaticSessionRefreshInteractor,
            sessionDetailsHandler = sessionDetailsHandler,
            sessionHolder = sessionHolder,
            serverTypeFactory = serverTypeFactory,
            environment = environment,
            baseOkHttpClient = baseOkHttpClient,
        )
        return authenticatorFacade
    }
}
