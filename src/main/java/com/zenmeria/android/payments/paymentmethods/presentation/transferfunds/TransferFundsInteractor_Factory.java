/*
 * Supplies TransferFundsInteractor objects, each constructed around a TransferFundsRepository from
 * the stored Provider. create wraps a provider in a factory, newInstance builds directly from a
 * repository, and get combines them by fetching the repository first.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferFundsInteractor_Factory implements Factory<TransferFundsInteractor> {

    private final Provider<TransferFundsRepository> repositoryProvider;

    public TransferFundsInteractor_Factory(Provider<TransferFundsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TransferFundsInteractor_Factory create(Provider<TransferFundsRepository> transferFundsRepositoryProvider) {
        return new TransferFundsInteractor_Factory(transferFundsRepositoryProvider);
    }

    public static TransferFundsInteractor newInstance(TransferFundsRepository transferFundsRepository) {
        return new TransferFundsInteractor(transferFundsRepository);
    }

    @Override
    public TransferFundsInteractor get() {
        // The repository is fetched anew on each call rather than cached in the factory.
        return newInstance(repositoryProvider.get());
    }

}
