/*
 * Supplies ClientDataInteractor objects that need three collaborators: a ClientDetailsApi, a
 * NetworkConnectionObserver and an AccountTypeParser. Each has its own Provider, kept in a final
 * field by the constructor or by the static create. When get runs it fetches all three and passes
 * them to newInstance, which calls the interactor constructor with them in the same order.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientDataInteractor_Factory implements Factory<ClientDataInteractor> {

    private final Provider<ClientDetailsApi> apiProvider;

    private final Provider<NetworkConnectionObserver> observerProvider;

    private final Provider<AccountTypeParser> parserProvider;


    /**
     * The argument order is api, network observer, parser; create forwards its arguments in that
     * same order.
     */
    public ClientDataInteractor_Factory(Provider<ClientDetailsApi> apiProvider,
            Provider<NetworkConnectionObserver> networkObserverProvider,
            Provider<AccountTypeParser> accountTypeParserProvider) {

        this.apiProvider = apiProvider;
        this.observerProvider = networkObserverProvider;
        this.parserProvider = accountTypeParserProvider;
    }

    public static ClientDataInteractor_Factory create(
            Provider<ClientDetailsApi> clientDetailsApiProvider,
            Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
            Provider<AccountTypeParser> accountTypeParserProvider) {
        return new ClientDataInteractor_Factory(
                clientDetailsApiProvider, networkConnectionObserverProvider,
                accountTypeParserProvider);
    }

    public static ClientDataInteractor newInstance(ClientDetailsApi clientDetailsApi,
            NetworkConnectionObserver networkConnectionObserver,
            AccountTypeParser accountTypeParser) {
        return new ClientDataInteractor(
                clientDetailsApi, networkConnectionObserver, accountTypeParser);
    }

    @Override
    public ClientDataInteractor get() {
        // Java evaluates these arguments left to right, so the api is obtained before the observer
        // and the parser.
        return newInstance(apiProvider.get(), observerProvider.get(), parserProvider.get());
    }

}
