/*
 * Dagger factory that builds a GetTokensInteractor by taking a GetTokensApi from its provider on
 * every get call, while newInstance calls the constructor directly with an API already in hand.
 */
package com.ig.legacy.clientsecurity.tokens.action;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTokensInteractor_Factory implements Factory<GetTokensInteractor> {
  private final Provider<GetTokensInteractor.GetTokensApi> apiProvider;

  public GetTokensInteractor_Factory(Provider<GetTokensInteractor.GetTokensApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetTokensInteractor get() {
    return newInstance(apiProvider.get());
  }

  public static GetTokensInteractor newInstance(GetTokensInteractor.GetTokensApi api) {
    return new GetTokensInteractor(api);
  }
}
