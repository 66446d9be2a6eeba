/*
 * Wires the session SDK into the app's object graph. provideAuthenticatorFacade gathers the
 * logger, environment, HTTP configuration, device and application properties, credential store,
 * snapshot store and hosts, and passes them to AuthenticatorFacadeFactory. The snapshot store it
 * receives is the SharedPreferences-backed one built below. The same facade is then also exposed
 * as SessionDetailsProvider, so both types resolve to the object the factory created. All three
 * bindings carry @ApplicationScope.
 */
package com.ig.android.core.session.di

import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.OkHttpConfig
import com.ig.android.core.base.SessionLogger
import com.ig.android.core.commons.api.Hosts
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.session.interactor.EnvironmentPreferences
import com.ig.android.core.session.persistence.UserCredentialsStore
import com.ig.core.session.AuthenticatorFacade
import com.ig.core.session.AuthenticatorFacadeFactory
import com.ig.core.session.LoginResponseSnapshotStore
import com.ig.core.session.SessionDetailsProvider
import com.ig.core.session.android.AndroidLoginResponseSnapshotStore
import com.ig.core.session.info.ApplicationProperties
import com.ig.core.session.info.DevicePropertiesProvider
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class LoginModule {

    @Provides
    @ApplicationScope
    fun provideAuthenticatorFacade(environmentPreferences: EnvironmentPreferences,
                                   @SessionLogger logger: CoreSdkLogger,
                                   applicationProperties: ApplicationProperties,
                                   devicePropertiesProvider: DevicePropertiesProvider,
                                   @OkHttpConfig okHttpClientConfigurator: @JvmSuppressWildcards (OkHttpClient.Builder) -> Unit,
                                   userCredentialsStore: UserCredentialsStore,
                                   loginResponseSnapshotStore: LoginResponseSnapshotStore,
                                   igHosts: Hosts
    ): AuthenticatorFacade {
        return AuthenticatorFacadeFactory(
                logger,
                environmentPreferences.get(),
                okHttpClientConfigurator,
                devicePropertiesProvider,
                applicationProperties,
                loginResponseSnapshotStore,
                userCredentialsStore,
                igHosts)
                .createAuthenticatorFacade()
    }


    @Provides
    @ApplicationScope
    fun provideLoginResponseSnapshotStore(objectMapper: ObjectMapper,
                                          sharedPreferences: SharedPreferences): LoginResponseSnapshotStore {
        // Backed by the injected SharedPreferences and the Jackson ObjectMapper.
        return AndroidLoginResponseSnapshotStore(
                objectMapper,
                sharedPreferences)
    }

    @Provides
    @ApplicationScope
    fun provideSdkSessionDetailsProvider(authenticatorFacade: AuthenticatorFacade): SessionDetailsProvider {
        // The facade is returned unchanged, which compiles only because AuthenticatorFacade is a
        // SessionDetailsProvider.
        return authenticatorFacade
    }
}
