/*
 * Builds the idle-environment StreamingAccountsListInteractor. Its collaborators are held as
 * providers, resolved in get(), and passed with the module to the static helper. The helper calls
 * provideIdleEnvironmentMyAccountsListInteractor and throws a NullPointerException if it returns
 * null. The AccountDetailsInfoMapper it takes has the type that the idle-environment mapper
 * factory in this package produces.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.myaccounts.action.IdleMyAccountsGateway;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.legacy.myaccounts.model.AccountDetailsInfoMapper;
import com.ig.legacy.myaccounts.presentation.AccountDetailsInfoToListItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Idle-environment counterpart of the active interactor factory: same five collaborators, but the
 * gateway is IdleMyAccountsGateway and the module method is
 * provideIdleEnvironmentMyAccountsListInteractor.
 */
public final class MyAccountsModule_ProvideIdleEnvironmentMyAccountsListInteractorFactory
    implements Factory<StreamingAccountsListInteractor> {
  /**
   * One module instance is reused for every get() call.
   */
  private final MyAccountsModule module;

  /**
   * Typed as the concrete class, so the provider passed in must supply exactly
   * IdleMyAccountsGateway; no interface-level binding here lets another gateway be substituted.
   */
  private final Provider<IdleMyAccountsGateway> idleMyAccountsGatewayProvider;

  private final Provider<AccountDetailsInfoMapper> accountDetailsInfoMapperProvider;

  private final Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider;

  private final Provider<AccountDetailsInfoToListItemMapper>
      accountDetailsInfoToListItemMapperProvider;

  /**
   * Resolved last in get(), so it is not requested if an earlier provider throws.
   */
  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  /**
   * Stores all six references unchanged.
   */
  public MyAccountsModule_ProvideIdleEnvironmentMyAccountsListInteractorFactory(
      MyAccountsModule module,
      Provider<IdleMyAccountsGateway> idleMyAccountsGatewayProvider,
      Provider<AccountDetailsInfoMapper> accountDetailsInfoMapperProvider,
      Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider,
      Provider<AccountDetailsInfoToListItemMapper> accountDetailsInfoToListItemMapperProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.module = module;
    this.idleMyAccountsGatewayProvider = idleMyAccountsGatewayProvider;
    this.accountDetailsInfoMapperProvider = accountDetailsInfoMapperProvider;
    this.legacyAccountInfoProvider = legacyAccountInfoProvider;
    this.accountDetailsInfoToListItemMapperProvider = accountDetailsInfoToListItemMapperProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  /**
   * Each call goes back to all five providers; this class caches no interactor.
   */
  @Override
  public StreamingAccountsListInteractor get() {
    // Dependencies are resolved in declaration order and passed positionally; the argument list
    // must stay aligned with provideIdleEnvironmentMyAccountsListInteractor.
    return provideIdleEnvironmentMyAccountsListInteractor(
        module,
        idleMyAccountsGatewayProvider.get(),
        accountDetailsInfoMapperProvider.get(),
        legacyAccountInfoProvider.get(),
        accountDetailsInfoToListItemMapperProvider.get(),
        networkConnectionObserverProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is called, so construction cannot fail on a
   * dependency.
   */
  public static MyAccountsModule_ProvideIdleEnvironmentMyAccountsListInteractorFactory create(
      MyAccountsModule module,
      Provider<IdleMyAccountsGateway> idleMyAccountsGatewayProvider,
      Provider<AccountDetailsInfoMapper> accountDetailsInfoMapperProvider,
      Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider,
      Provider<AccountDetailsInfoToListItemMapper> accountDetailsInfoToListItemMapperProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    return new MyAccountsModule_ProvideIdleEnvironmentMyAccountsListInteractorFactory(
        module,
        idleMyAccountsGatewayProvider,
        accountDetailsInfoMapperProvider,
        legacyAccountInfoProvider,
        accountDetailsInfoToListItemMapperProvider,
        networkConnectionObserverProvider);
  }

  /**
   * Parameter order matches the module method one to one; the arguments themselves are not
   * null-checked, only the returned interactor is.
   */
  public static StreamingAccountsListInteractor provideIdleEnvironmentMyAccountsListInteractor(
      MyAccountsModule instance,
      IdleMyAccountsGateway idleGateway,
      AccountDetailsInfoMapper accountDetailsInfoMapper,
      LegacyAccountInfoProvider legacyAccountInfoProvider,
      AccountDetailsInfoToListItemMapper accountDetailsInfoToListItemMapper,
      NetworkConnectionObserver networkConnectionObserver) {
    // A null interactor becomes a NullPointerException carrying the non-nullable provides message,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideIdleEnvironmentMyAccountsListInteractor(
            idleGateway,
            accountDetailsInfoMapper,
            legacyAccountInfoProvider,
            accountDetailsInfoToListItemMapper,
            networkConnectionObserver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
