/*
 * Dagger factory for TokensStoreInteractor that holds providers for the tokens API, the account
 * info and the hosts. On every get call it reads one value from each provider and passes them to
 * the constructor in that order. create builds the factory from the three providers, and
 * newInstance calls the constructor directly with ready values, so both paths give an interactor
 * with the same three dependencies.
 */
package com.ig.legacy.clientsecurity.tokens.action;

import com.ig.android.core.commons.api.Hosts;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokensStoreInteractor_Factory implements Factory<TokensStoreInteractor> {
  private final Provider<GetTokensInteractor.GetTokensApi> apiProvider;

  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<Hosts> hostsProvider;

  public TokensStoreInteractor_Factory(Provider<GetTokensInteractor.GetTokensApi> apiProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider, Provider<Hosts> hostsProvider) {
    this.apiProvider = apiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.hostsProvider = hostsProvider;
  }

  @Override
  public TokensStoreInteractor get() {
    // The providers are asked again on each call, so whether the dependencies are shared depends
    // on what those providers return.
    return newInstance(apiProvider.get(), accountInfoProvider.get(), hostsProvider.get());
  }

  public static TokensStoreInteractor_Factory create(
      Provider<GetTokensInteractor.GetTokensApi> apiProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider, Provider<Hosts> hostsProvider) {
    return new TokensStoreInteractor_Factory(apiProvider, accountInfoProvider, hostsProvider);
  }

  public static TokensStoreInteractor newInstance(GetTokensInteractor.GetTokensApi api,
      LegacyAccountInfoProvider accountInfoProvider, Hosts hosts) {
    return new TokensStoreInteractor(api, accountInfoProvider, hosts);
  }
}
