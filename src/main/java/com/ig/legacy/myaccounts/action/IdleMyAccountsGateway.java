/*
 * Fetches client details by first loading the stored tokens, then building a service from their
 * dealing URL and CST, then mapping the reply to a Client. Each successful fetch is pushed into a
 * BehaviorSubject. getCachedClient emits the latest cached Client, or waits for the next
 * successful getClient if none has arrived yet.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.legacy.clientsecurity.tokens.action.TokensStoreInteractor;
import com.ig.legacy.clientsecurity.tokens.model.TokensStore;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway;
import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.myaccounts.client.model.mapper.ClientMapper;
import com.ig.legacy.myaccounts.client.model.network.ClientData;
import com.ig.legacy.network.ServiceFactoryProvider;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

@LegacyActivityScope
public class IdleMyAccountsGateway implements MyAccountsGateway {

    private final TokensStoreInteractor tokensStoreInteractor;
    private final ServiceFactoryProvider serviceFactoryProvider;
    private final ClientMapper clientMapper;
    /**
     * Retains only the most recent Client, and a new subscriber receives that value immediately.
     */
    private final BehaviorSubject<Client> clientSubject = BehaviorSubject.create();

    @Inject
    IdleMyAccountsGateway(TokensStoreInteractor tokensStoreInteractor, ServiceFactoryProvider serviceFactoryProvider, ClientMapper clientMapper) {
        this.tokensStoreInteractor = tokensStoreInteractor;
        this.serviceFactoryProvider = serviceFactoryProvider;
        this.clientMapper = clientMapper;
    }


    @Override
    public Single<Client> getClient() {
        // Tokens are read on every call, so a changed dealing URL or CST takes effect on the next
        // fetch.
        return tokensStoreInteractor.getTokensStore()
                                    .flatMap((TokensStore tokensStore) -> fetchClientData(tokensStore))
                                    .map(clientMapper::toModel)
                                    .doOnSuccess(clientSubject::onNext);
    }

    private Single<ClientData> fetchClientData(TokensStore store) {
        return serviceFactoryProvider.createServiceFactory(store.getDealingUrl(), (store.getCst()))
                                     .createService(ClientDetailsNetworkGateway.ClientDetailsApi.class)
                                     .getClientDetails();
    }

    public Single<Client> getCachedClient()
    {
        // take(1) turns the subject, which never completes here, into a one-item stream, so
        // singleOrError emits the first Client it receives instead of waiting for completion.
        return clientSubject.take(1L).singleOrError();
    }
}
