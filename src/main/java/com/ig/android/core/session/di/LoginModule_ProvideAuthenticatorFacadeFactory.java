/*
 * Builds the AuthenticatorFacade through LoginModule from eight dependencies: environment
 * preferences, a logger, application properties, device properties, an OkHttp client configuration
 * function, a user credentials store, a login response snapshot store and the hosts. get reads
 * every provider on each call and passes the values to provideAuthenticatorFacade. That method
 * forwards them to the module in the same order and rejects a null result.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.commons.api.Hosts;
import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.android.core.session.interactor.EnvironmentPreferences;
import com.ig.android.core.session.persistence.UserCredentialsStore;
import com.ig.core.session.AuthenticatorFacade;
import com.ig.core.session.LoginResponseSnapshotStore;
import com.ig.core.session.info.ApplicationProperties;
import com.ig.core.session.info.DevicePropertiesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class LoginModule_ProvideAuthenticatorFacadeFactory implements Factory<AuthenticatorFacade> {
  private final LoginModule module;

  private final Provider<EnvironmentPreferences> preferencesProvider;

  private final Provider<CoreSdkLogger> loggerProvider;

  private final Provider<ApplicationProperties> propertiesProvider;

  private final Provider<DevicePropertiesProvider> devicePropertiesProvider;

  /**
   * A Kotlin function from OkHttpClient.Builder to Unit. It returns nothing useful, so any effect
   * it has must come from changing the builder it is given.
   */
  private final Provider<Function1<OkHttpClient.Builder, Unit>> clientConfigProvider;

  private final Provider<UserCredentialsStore> credentialsStoreProvider;

  private final Provider<LoginResponseSnapshotStore> snapshotStoreProvider;

  private final Provider<Hosts> hostsProvider;

  public LoginModule_ProvideAuthenticatorFacadeFactory(LoginModule module,
      Provider<EnvironmentPreferences> preferencesProvider,
      Provider<CoreSdkLogger> loggerProvider, Provider<ApplicationProperties> propertiesProvider,
      Provider<DevicePropertiesProvider> devicePropertiesProvider,
      Provider<Function1<OkHttpClient.Builder, Unit>> clientConfigProvider,
      Provider<UserCredentialsStore> credentialsStoreProvider,
      Provider<LoginResponseSnapshotStore> snapshotStoreProvider, Provider<Hosts> hostsProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.propertiesProvider = propertiesProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.credentialsStoreProvider = credentialsStoreProvider;
    this.snapshotStoreProvider = snapshotStoreProvider;
    this.hostsProvider = hostsProvider;
  }

  @Override
  public AuthenticatorFacade get() {
    // The provider order here must follow the module method's parameter order. All eight types are
    // distinct, so swapping two would fail to compile rather than pass the wrong value.
    return provideAuthenticatorFacade(module, preferencesProvider.get(), loggerProvider.get(), propertiesProvider.get(), devicePropertiesProvider.get(), clientConfigProvider.get(), credentialsStoreProvider.get(), snapshotStoreProvider.get(), hostsProvider.get());
  }

  /**
   * create keeps the module and the providers without calling any of them; nothing is built until
   * get is invoked.
   */
  public static LoginModule_ProvideAuthenticatorFacadeFactory create(
      LoginModule module, Provider<EnvironmentPreferences> preferencesProvider,
      Provider<CoreSdkLogger> loggerProvider, Provider<ApplicationProperties> propertiesProvider,
      Provider<DevicePropertiesProvider> devicePropertiesProvider,
      Provider<Function1<OkHttpClient.Builder, Unit>> clientConfigProvider,
      Provider<UserCredentialsStore> credentialsStoreProvider,
      Provider<LoginResponseSnapshotStore> snapshotStoreProvider, Provider<Hosts> hostsProvider) {
    return new LoginModule_ProvideAuthenticatorFacadeFactory(module, preferencesProvider, loggerProvider, propertiesProvider, devicePropertiesProvider, clientConfigProvider, credentialsStoreProvider, snapshotStoreProvider, hostsProvider);
  }

  /**
   * Code that already holds all eight values can call this without the factory. The module
   * instance must be non-null, because its method is invoked on it directly.
   */
  public static AuthenticatorFacade provideAuthenticatorFacade(LoginModule instance,
      EnvironmentPreferences preferencesProvider, CoreSdkLogger loggerProvider,
      ApplicationProperties propertiesProvider,
      DevicePropertiesProvider devicePropertiesProvider,
      Function1<OkHttpClient.Builder, Unit> clientConfigProvider,
      UserCredentialsStore credentialsStoreProvider,
      LoginResponseSnapshotStore snapshotStoreProvider, Hosts hostsProvider) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a missing facade surfaces where it is injected rather than at first use.
    return Preconditions.checkNotNull(instance.provideAuthenticatorFacade(preferencesProvider, loggerProvider, propertiesProvider, devicePropertiesProvider, clientConfigProvider, credentialsStoreProvider, snapshotStoreProvider, hostsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
