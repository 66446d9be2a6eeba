/*
 * Supplies TransferFundsRepository objects that combine a TransferFundsApi with a Jackson
 * ObjectMapper. Both arrive through Providers kept by the constructor or by create. get fetches
 * the api, then the mapper, and passes them to newInstance, which calls the repository constructor
 * with them in that order.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferFundsRepository_Factory implements Factory<TransferFundsRepository> {

    private final Provider<TransferFundsApi> apiProvider;

    private final Provider<ObjectMapper> mapperProvider;

    public TransferFundsRepository_Factory(Provider<TransferFundsApi> apiProvider,
            Provider<ObjectMapper> mapperProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TransferFundsRepository_Factory create(
            Provider<TransferFundsApi> transferFundsApiProvider,
            Provider<ObjectMapper> objectMapperProvider) {
        return new TransferFundsRepository_Factory(transferFundsApiProvider, objectMapperProvider);
    }

    /**
     * The ObjectMapper is passed through unchanged, so any configuration it carries comes from
     * whoever provides it.
     */
    public static TransferFundsRepository newInstance(TransferFundsApi transferFundsApi,
            ObjectMapper objectMapper) {
        return new TransferFundsRepository(transferFundsApi, objectMapper);
    }

    @Override
    public TransferFundsRepository get() {
        return newInstance(apiProvider.get(), mapperProvider.get());
    }

}
