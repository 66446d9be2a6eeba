/*
 * Builds the active-environment StreamingAccountsListInteractor from a gateway, two mappers, a
 * LegacyAccountInfoProvider and a NetworkConnectionObserver. Each of these is held as a Provider
 * and resolved only when get() runs. get() then passes them with the module to the static helper.
 * The helper forwards them unchanged to the module's
 * provideActiveEnvironmentMyAccountsListInteractor and turns a null result into a
 * NullPointerException. The idle-environment factory in this package has the same shape but asks
 * for an IdleMyAccountsGateway instead.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.myaccounts.action.MyAccountsGateway;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.legacy.myaccounts.model.AccountDetailsInfoMapper;
import com.ig.legacy.myaccounts.presentation.AccountDetailsInfoToListItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideActiveEnvironmentMyAccountsListInteractorFactory
    implements Factory<StreamingAccountsListInteractor> {
  /**
   * The same module instance serves every get() call for the life of this factory.
   */
  private final MyAccountsModule module;

  /**
   * Requested as the MyAccountsGateway interface;
   * MyAccountsModule_ProvideActiveMyAccountsGatewayFactory in this package is a Factory of exactly
   * that type.
   */
  private final Provider<MyAccountsGateway> gatewayProvider;

  private final Provider<AccountDetailsInfoMapper> accountDetailsInfoMapperProvider;

  private final Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider;

  private final Provider<AccountDetailsInfoToListItemMapper>
      accountDetailsInfoToListItemMapperProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  public MyAccountsModule_ProvideActiveEnvironmentMyAccountsListInteractorFactory(
      MyAccountsModule module,
      Provider<MyAccountsGateway> gatewayProvider,
      Provider<AccountDetailsInfoMapper> accountDetailsInfoMapperProvider,
      Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider,
      Provider<AccountDetailsInfoToListItemMapper> accountDetailsInfoToListItemMapperProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.accountDetailsInfoMapperProvider = accountDetailsInfoMapperProvider;
    this.legacyAccountInfoProvider = legacyAccountInfoProvider;
    this.accountDetailsInfoToListItemMapperProvider = accountDetailsInfoToListItemMapperProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  /**
   * Java evaluates the arguments left to right, so if any provider throws, the later providers are
   * never asked and the module method is never reached.
   */
  @Override
  public StreamingAccountsListInteractor get() {
    // Dependencies are fetched in declaration order and passed positionally, so reordering the
    // parameters of provideActiveEnvironmentMyAccountsListInteractor requires the same reorder here
    // and in the static helper.
    return provideActiveEnvironmentMyAccountsListInteractor(
        module,
        gatewayProvider.get(),
        accountDetailsInfoMapperProvider.get(),
        legacyAccountInfoProvider.get(),
        accountDetailsInfoToListItemMapperProvider.get(),
        networkConnectionObserverProvider.get());
  }

  /**
   * Only stores the six references; no provider is touched until get() runs.
   */
  public static MyAccountsModule_ProvideActiveEnvironmentMyAccountsListInteractorFactory create(
      MyAccountsModule module,
      Provider<MyAccountsGateway> gatewayProvider,
      Provider<AccountDetailsInfoMapper> accountDetailsInfoMapperProvider,
      Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider,
      Provider<AccountDetailsInfoToListItemMapper> accountDetailsInfoToListItemMapperProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    return new MyAccountsModule_ProvideActiveEnvironmentMyAccountsListInteractorFactory(
        module,
        gatewayProvider,
        accountDetailsInfoMapperProvider,
        legacyAccountInfoProvider,
        accountDetailsInfoToListItemMapperProvider,
        networkConnectionObserverProvider);
  }

  /**
   * The arguments are not null-checked here; only the module's return value is checked, so a null
   * collaborator reaches the module as it is.
   */
  public static StreamingAccountsListInteractor provideActiveEnvironmentMyAccountsListInteractor(
      MyAccountsModule instance,
      MyAccountsGateway gateway,
      AccountDetailsInfoMapper accountDetailsInfoMapper,
      LegacyAccountInfoProvider legacyAccountInfoProvider,
      AccountDetailsInfoToListItemMapper accountDetailsInfoToListItemMapper,
      NetworkConnectionObserver networkConnectionObserver) {
    return Preconditions.checkNotNull(
        instance.provideActiveEnvironmentMyAccountsListInteractor(
            gateway,
            accountDetailsInfoMapper,
            legacyAccountInfoProvider,
            accountDetailsInfoToListItemMapper,
            networkConnectionObserver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
