/*
 * Marks an account as the default over the network. It waits for the current tokens store, builds
 * a service from that store's dealing URL and CST value, and calls the set-default API with the
 * account id. The returned Single emits true on success, and passes on any error from the token
 * lookup or the call.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import com.ig.legacy.clientsecurity.tokens.action.TokensStoreInteractor;
import com.ig.legacy.clientsecurity.tokens.model.TokensStore;
import com.ig.legacy.network.ServiceFactoryProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class IdleSetDefaultAccountGateway implements SetDefaultAccountGateway {

  private final TokensStoreInteractor tokensStoreInteractor;
  private final ServiceFactoryProvider serviceFactoryProvider;

  @Inject
  IdleSetDefaultAccountGateway(TokensStoreInteractor interactor, ServiceFactoryProvider serviceFactoryProvider) {
    this.tokensStoreInteractor = interactor;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public Single<Boolean> setDefaultAccount(@NonNull String accountId) {
    // The service is built inside flatMap, so each call uses the tokens store that is current when
    // the Single runs.
    return tokensStoreInteractor.getTokensStore()
        .flatMap((Function<TokensStore, SingleSource<? extends Boolean>>) tokenStore -> callSetDefaultApi(tokenStore, accountId));
  }

  private Single<Boolean> callSetDefaultApi(TokensStore tokenStore, String accountId) {
    // Reuses the API interface from ActiveSetDefaultAccountGateway. The response body is ignored:
    // any success maps to true, so callers never see false.
    return serviceFactoryProvider.createServiceFactory(tokenStore.getDealingUrl(), tokenStore.getCst())
            .createService(ActiveSetDefaultAccountGateway.SetDefaultAccountApi.class)
            .setDefaultAccount(accountId)
            .map(body -> true);
  }
}
