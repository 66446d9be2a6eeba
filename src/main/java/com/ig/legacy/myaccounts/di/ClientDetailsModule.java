/*
 * Creates the client-details API by asking the session-aware ServiceFactory for an implementation
 * of the ClientDetailsApi interface. The binding is unscoped, so createService runs for each
 * injection.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.base.SessionAwareClient;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway;

import dagger.Provides;

@dagger.Module
public class ClientDetailsModule {

    @Provides
    ClientDetailsNetworkGateway.ClientDetailsApi provideClientDetailsApi(@SessionAwareClient ServiceFactory serviceFactory) {
        return serviceFactory.createService(ClientDetailsNetworkGateway.ClientDetailsApi.class);
    }
}
