/*
 * Dagger module for client details: it supplies an in-memory local store, binds the provider
 * interface to the network gateway, and builds the call executor that pairs ClientMapper with the
 * GlobalErrors parser and the network connection observer.
 */
package com.ig.legacy.client.di;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.client.model.ClientDetailsInMemoryProvider;
import com.ig.legacy.myaccounts.client.ClientDetailsLocalProvider;
import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway;
import com.ig.legacy.myaccounts.client.ClientDetailsProvider;
import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.myaccounts.client.model.mapper.ClientMapper;
import com.ig.legacy.myaccounts.client.model.network.ClientData;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.network.executor.GatewayCallExecutor;

import dagger.Provides;

@dagger.Module
public class ClientDetailsModule {

    /**
     * Unscoped, so every injection point that requests it receives its own new
     * ClientDetailsInMemoryProvider.
     */
    @Provides
    ClientDetailsLocalProvider provideClientDetailsLocalProvider() {
        return new ClientDetailsInMemoryProvider();
    }

    /**
     * Requests for ClientDetailsProvider receive the injected gateway instance itself.
     */
    @Provides
    ClientDetailsProvider provideClientDetailsProvider(final ClientDetailsNetworkGateway clientDetailsNetworkGateway) {
        return clientDetailsNetworkGateway;
    }

    /**
     * Parameter order follows the GatewayCallExecutor constructor: mapper, error parser, then
     * connection observer.
     */
    @Provides
    GatewayCallExecutor<Client, ClientData> provideCallExecutor(final ClientMapper clientMapper, final ResponseErrorParser<GlobalErrors> responseErrorParser, final NetworkConnectionObserver networkConnectionObserver) {
        return new GatewayCallExecutor<>(clientMapper, responseErrorParser, networkConnectionObserver);
    }
}
