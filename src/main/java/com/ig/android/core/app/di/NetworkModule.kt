/*
 * Wires the networking graph for Dagger. It supplies several ServiceFactory variants, told apart
 * by qualifier annotations, and Retrofit API interfaces created from them. Most factories hand
 * building to AuthenticatorFacade with the shared ObjectMapper, choosing the endpoint and flags
 * such as automatic session refresh or forced live mode. The client-onboarding factory instead
 * builds Retrofit directly on a separate OkHttpClient, assembled from a configurator lambda that
 * attaches the application-wide Dispatcher, fixed timeouts and developer interceptors.
 * Environment-dependent URLs come from EnvironmentPreferences, which some providers read once at
 * creation and others read on each call.
 */
package com.ig.android.core.app.di

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.app.ApplicationPropertiesProvider
import com.ig.android.core.app.IgHosts
import com.ig.android.core.app.featureflags.ClientOnboardingEndpointProvider
import com.ig.android.core.app.tools.DeveloperTools
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.ClientOnboardingServiceFactory
import com.ig.android.core.base.OkHttpConfig
import com.ig.android.core.base.PaymentsApiServiceFactory
import com.ig.android.core.base.PaymentsDemoServiceFactory
import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.base.SessionAwareLiveClient
import com.ig.android.core.base.SessionUnawareClient
import com.ig.android.core.base.ThirdPartyServices
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.session.interactor.EnvironmentPreferences
import com.ig.core.session.AuthenticatorFacade
import com.ig.core.session.AuthenticatorFacade.Endpoint.IgApi
import com.ig.core.session.AuthenticatorFacade.Endpoint.IgService
import com.ig.core.session.info.ApplicationProperties
import com.ig.legacy.android.signals.SignalsApi
import com.ig.legacy.inbox.InboxApi
import com.ig.legacy.network.ServiceFactoryProvider
import com.zenmeria.android.markets.mtf.CategoriesApi
import com.zenmeria.android.markets.network.gateway.ReferenceInstrumentsApi
import com.zenmeria.android.markets.network.gateway.WatchlistApi
import com.zenmeria.android.payments.PaymentsEndpointProvider
import com.zenmeria.android.payments.japanesepayment.PaymentsUrlProvider
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
open class NetworkModule {

    @ApplicationScope
    @SessionUnawareClient
    @Provides
    fun provideSessionUnawareServiceFactory(
        authenticatorFacade: AuthenticatorFacade,
        objectMapper: ObjectMapper
    ): ServiceFactory {
        // Each createService call asks the facade for a new builder, so no builder is reused
        // between services; only this factory object is application-scoped.
        return object : ServiceFactory {
            override fun <T> createService(service: Class<T>): T =
                authenticatorFacade.createServiceBuilderWithoutUrl(
                    objectMapper,
                    IgApi
                ).create(service)
        }
    }

    @ApplicationScope
    @SessionAwareClient
    @Provides
    fun provideSessionAwareServiceFactory(
        authenticatorFacade: AuthenticatorFacade,
        objectMapper: ObjectMapper
    ): ServiceFactory {
        // Identical to the session-unaware factory except for the extra true argument passed to
        // the facade; APIs that depend on it must inject the SessionAwareClient qualifier.
        return object : ServiceFactory {
            override fun <T> createService(service: Class<T>): T =
                authenticatorFacade.createServiceBuilderWithoutUrl(
                    objectMapper,
                    IgApi,
                    true
                ).create(service)
        }
    }

    @ApplicationScope
    @SessionAwareLiveClient
    @Provides
    fun provideSessionAwareLiveServiceFactory(
        authenticatorFacade: AuthenticatorFacade,
        objectMapper: ObjectMapper
    ): ServiceFactory {
        // Uses createServiceBuilder rather than the URL-less variant, with the named arguments
        // asking for automatic session refresh and forced live mode.
        return object : ServiceFactory {
            override fun <T> createService(service: Class<T>): T =
                authenticatorFacade.createServiceBuilder(
                    objectMapper,
                    IgApi,
                    automaticSessionRefresh = true,
                    forceLive = true
                ).create(service)
        }
    }

    /**
     * Unscoped, so every injection point gets a freshly created SignalsApi, built through the
     * session-unaware factory.
     */
    @Provides
    fun provideSignalsApi(@SessionUnawareClient retrofitServiceFactory: ServiceFactory): SignalsApi {
        return retrofitServiceFactory.createService(SignalsApi::class.java)
    }

    @Provides
    fun provideReferenceInstrumentsApi(@SessionAwareClient serviceFactory: ServiceFactory): ReferenceInstrumentsApi {
        return serviceFactory.createService(ReferenceInstrumentsApi::class.java)
    }

    /**
     * Application-scoped, so one WatchlistApi instance is shared, unlike the unscoped
     * ReferenceInstrumentsApi above.
     */
    @ApplicationScope
    @Provides
    fun provideWatchlistApi(@SessionAwareClient serviceFactory: ServiceFactory): WatchlistApi {
        return serviceFactory.createService(WatchlistApi::class.java)
    }

    @ApplicationScope
    @Provides
    fun provideSessionAwareCustomServiceFactoryProvider(
        authenticatorFacade: AuthenticatorFacade,
        objectMapper: ObjectMapper
    ): ServiceFactoryProvider {
        // The url and cst are supplied per call, so callers can target any service host with their
        // own cst value. Each returned factory captures both and builds a fresh builder with
        // automatic session refresh for every service.
        return object : ServiceFactoryProvider {
            override fun createServiceFactory(url: String, cst: String): ServiceFactory {
                return object : ServiceFactory {
                    override fun <T> createService(service: Class<T>): T =
                        authenticatorFacade.createServiceBuilder(
                            objectMapper,
                            IgService(url),
                            cst,
                            automaticSessionRefresh = true
                        ).create(service)
                }
            }
        }
    }

    @ApplicationScope
    @Provides
    fun provideCategoriesApi(@SessionAwareClient serviceFactory: ServiceFactory): CategoriesApi {
        return serviceFactory.createService(CategoriesApi::class.java)
    }

    @ApplicationScope
    @PaymentsDemoServiceFactory
    @Provides
    fun providePaymentsDemoServiceFactory(
        authenticatorFacade: AuthenticatorFacade,
        objectMapper: ObjectMapper,
        environmentPreferences: EnvironmentPreferences,
        hosts: IgHosts,
        paymentsEndpointProvider: PaymentsEndpointProvider
    ): ServiceFactory {
        // The environment is read only once, when Dagger first creates this application-scoped
        // factory, so later changes to EnvironmentPreferences do not move its host.
        val env = environmentPreferences.get()
        // PROD takes its host from IgHosts. Every other environment, for example UAT, resolves
        // through paymentsEndpointProvider.getEndpointUrl(UAT).
        val baseHost = if (env == Environment.PROD) {
            hosts.prodPaymentsHost()
        } else {
            paymentsEndpointProvider.getEndpointUrl(env)
        }

        return object : ServiceFactory {
            override fun <T> createService(service: Class<T>): T {
                return authenticatorFacade.createServiceBuilderWithoutUrl(
                    objectMapper,
                    IgService(baseHost),
                    automaticSessionRefresh = true
                ).create(service)
            }
        }
    }

    @ApplicationScope
    @PaymentsApiServiceFactory
    @Provides
    fun providePaymentsServiceFactory(
        authenticatorFacade: AuthenticatorFacade,
        objectMapper: ObjectMapper,
        environmentPreferences: EnvironmentPreferences,
        paymentsEndpointProvider: PaymentsEndpointProvider
    ): ServiceFactory {
        return object : ServiceFactory {
            override fun <T> createService(service: Class<T>): T {
                // Unlike the demo factory, the environment is re-read on every createService call,
                // so a service created after an environment switch targets the new endpoint.
                val baseHost = paymentsEndpointProvider.getEndpointUrl(environmentPreferences.get())
                return authenticatorFacade.createServiceBuilderWithoutUrl(
                    objectMapper,
                    IgService(baseHost),
                    automaticSessionRefresh = true
                ).create(service)
            }
        }
    }

    @ApplicationScope
    @ClientOnboardingServiceFactory
    @Provides
    fun provideClientOnboardingServiceFactory(
        @ThirdPartyServices client: OkHttpClient,
        objectMapper: ObjectMapper,
        environmentPreferences: EnvironmentPreferences,
        endpointProvider: ClientOnboardingEndpointProvider
    ): ServiceFactory {
        // Built straight on Retrofit with the ThirdPartyServices OkHttpClient rather than through
        // AuthenticatorFacade, so none of the facade's builder options apply to these services.
        return object : ServiceFactory {
            /**
             * Built once per factory, so the base URL is fixed to the environment in force when
             * the factory is first created. Rx calls are subscribed on the io-type scheduler
             * supplied by Schedulers.io().
             */
            private val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(endpointProvider.endpointFor(environmentPreferences.get()))
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory
                        .createWithScheduler(Schedulers.io())
                )
                .build()

            /**
             * Every service created here shares the single Retrofit instance above, and with it
             * that base URL.
             */
            override fun <T> createService(service: Class<T>): T = retrofit.create(service)
        }
    }

    @ThirdPartyServices
    @Provides
    fun provideOkHttpClient(
        @OkHttpConfig okHttpClientConfigurator: @JvmSuppressWildcards OkHttpClient.Builder.() -> Unit
    ): OkHttpClient = OkHttpClient.Builder().apply(okHttpClientConfigurator).build()

    @Provides
    fun provideInboxApi(@SessionAwareClient retrofitServiceFactory: ServiceFactory): InboxApi {
        return retrofitServiceFactory.createService(InboxApi::class.java)
    }

    /**
     * Open so a subclass module can replace it. The lambda body runs only when a builder applies
     * it, so getInterceptors(context) is called again for each client built.
     */
    @ApplicationScope
    @OkHttpConfig
    @Provides
    open fun provideOkHttpConfigurator(
        okHttpDispatcher: Dispatcher,
        developerTools: DeveloperTools,
        context: Context
    ): OkHttpClient.Builder.() -> Unit = {
        dispatcher(okHttpDispatcher)
        // 20-second timeouts
        connectTimeout(20, timeoutUnit)
        readTimeout(20, timeoutUnit)
        writeTimeout(20, timeoutUnit)
        for (interceptor in developerTools.getInterceptors(context)) {
            // Interceptors are added as application interceptors in the order getInterceptors
            // returns them; an empty list adds none.
            addInterceptor(interceptor)
        }
    }

    @Provides
    fun providePaymentsUrlProvider(
        environmentPreferences: EnvironmentPreferences,
        paymentsEndpointProvider: PaymentsEndpointProvider
    ): PaymentsUrlProvider {
        return object : PaymentsUrlProvider {
            /**
             * As a property initializer, paymentsUrl is computed once per object, but the provider
             * is unscoped, so each injection reads the environment afresh. The value is the
             * endpoint URL with /wt-payments-ui/ appended.
             */
            override val paymentsUrl = paymentsEndpointProvider.getEndpointUrl(environmentPreferences.get()) + "/wt-payments-ui/"
        }
    }

    /**
     * A single Dispatcher for the application, so every client built with the configurator shares
     * its request queue and concurrency limits.
     */
    @ApplicationScope
    @Provides
    fun provideOkHttpDispacher(): Dispatcher {
        return Dispatcher()
    }

    // Builds the SAML single sign-on URL for the current environment.
    @Provides
    fun provideCommunityUrl(environmentPreferences: EnvironmentPreferences, hosts: IgHosts): String {
        // The when is an expression with no else branch, so it must cover every Environment value;
        // adding a value stops compilation until a branch is added here.
        val constructedUrl = when (environmentPreferences.get()) {
            Environment.TEST -> StringBuilder().apply {
                append(hosts.testSsoHost())
                append("/openam/idpssoinit?metaAlias=/external/idp&spEntityID=https%3A%2F%2Fcommunity-stage.example%2Fauth%2Fsaml")
            }
            Environment.UAT -> StringBuilder().apply {
                append(hosts.uatSsoHost())
                append("/openam/idpssoinit?metaAlias=/external/idp&spEntityID=https%3A%2F%2Fcommunity-stage.example%2Fauth%2Fsaml")
            }
            Environment.PROD -> StringBuilder().apply {
                append(hosts.prodSsoHost())
                append("/openam/idpssoinit?metaAlias=/external/idp&spEntityID=https%3A%2F%2Fcommunity.example%2Fauth%2Fsaml")
            }
            // MOCK differs from the other branches by the /web-as prefix on the path, and only
            // PROD uses the non-stage spEntityID.
            Environment.MOCK -> StringBuilder().apply {
                append(hosts.mockSsoHost())
                append("/web-as/openam/idpssoinit?metaAlias=/external/idp&spEntityID=https%3A%2F%2Fcommunity-stage.example%2Fauth%2Fsaml")
            }
        }
        // The binding is an unqualified String, so any other unqualified String provider in the
        // same component would be a duplicate binding.
        return constructedUrl.toString()
    }

    /**
     * Unscoped, so the provider is asked again on every injection.
     */
    @Provides
    fun provideApplicationProperties(provider: ApplicationPropertiesProvider): ApplicationProperties {
        return provider.getApplicationProperties()
    }
}
