/*
 * Loads the client's details through the injected ClientDetailsApi and maps the network data into
 * the Client model with ClientMapper.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway;
import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.myaccounts.client.model.mapper.ClientMapper;

import io.reactivex.Single;

import javax.inject.Inject;

@LegacyActivityScope
public class ActiveMyAccountsGateway implements MyAccountsGateway {

    private final ClientDetailsNetworkGateway.ClientDetailsApi clientDetailsApi;
    private final ClientMapper clientMapper;

    @Inject
    ActiveMyAccountsGateway(ClientDetailsNetworkGateway.ClientDetailsApi clientDetailsApi, ClientMapper clientMapper) {
        this.clientDetailsApi = clientDetailsApi;
        this.clientMapper = clientMapper;
    }


    @Override
    public Single<Client> getClient() {
        // Nothing is cached here. The returned Single carries any error that the API call or the
        // mapper raises.
        return clientDetailsApi.getClientDetails()
                               .map(clientMapper::toModel);
    }
}
