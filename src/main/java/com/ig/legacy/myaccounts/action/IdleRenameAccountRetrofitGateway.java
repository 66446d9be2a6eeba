/*
 * Renames an account over the network. It first obtains the current tokens store, then builds a
 * service bound to that store's dealing URL and CST value, and sends the rename request. The
 * result is a Single that emits true once the call succeeds, or errors if either the token lookup
 * or the call fails.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import com.ig.legacy.clientsecurity.tokens.action.TokensStoreInteractor;
import com.ig.legacy.clientsecurity.tokens.model.TokensStore;
import com.ig.legacy.myaccounts.model.RenameAccountRequest;
import com.ig.legacy.network.ServiceFactoryProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class IdleRenameAccountRetrofitGateway implements RenameAccountGateway {

  private final TokensStoreInteractor tokensStoreInteractor;
  private final ServiceFactoryProvider serviceFactoryProvider;

  @Inject
  IdleRenameAccountRetrofitGateway(TokensStoreInteractor interactor, ServiceFactoryProvider serviceFactoryProvider) {
    this.tokensStoreInteractor = interactor;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public Single<Boolean> renameAccount(@NonNull String name, @NonNull String accountId) {
    // The request model takes the account id first and the name second, the reverse of this
    // method's parameter order.
    RenameAccountRequest requestModel = new RenameAccountRequest(accountId, name);
    return tokensStoreInteractor.getTokensStore()
        .flatMap((Function<TokensStore, SingleSource<? extends Boolean>>) tokenStore -> callRenameApi(tokenStore, requestModel, accountId));
  }

  private Single<Boolean> callRenameApi(TokensStore tokenStore, RenameAccountRequest requestModel, @NonNull final String accountId) {
    // Reuses the API interface declared in ActiveRenameAccountRetrofitGateway, and sends accountId
    // both inside the request model and as a separate argument. The response body is discarded:
    // any successful response maps to true, so false is never emitted.
    return serviceFactoryProvider.createServiceFactory(tokenStore.getDealingUrl(), tokenStore.getCst())
        .createService(ActiveRenameAccountRetrofitGateway.RenameAccountApi.class)
        .renameAccount(requestModel, accountId)
        .map(body -> true);
  }
}
