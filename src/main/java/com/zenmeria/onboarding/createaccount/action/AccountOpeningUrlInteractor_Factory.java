/*
 * Supplies AccountOpeningUrlInteractor objects to Dagger from an AccountUrlsRepository and a
 * NetworkConnectionObserver. get() pulls one of each from its provider and passes them in the
 * constructor's order to newInstance, which returns a new interactor on each call.
 * CreateAccountModule and ResumeAccountModule each bind an AccountUrlsRepository, so the
 * repository that arrives here depends on which module is in the component.
 */
package com.zenmeria.onboarding.createaccount.action;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountOpeningUrlInteractor_Factory
    implements Factory<AccountOpeningUrlInteractor> {
  private final Provider<AccountUrlsRepository> accountUrlsRepositoryProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  public AccountOpeningUrlInteractor_Factory(
      Provider<AccountUrlsRepository> accountUrlsRepositoryProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.accountUrlsRepositoryProvider = accountUrlsRepositoryProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  @Override
  public AccountOpeningUrlInteractor get() {
    return newInstance(
        accountUrlsRepositoryProvider.get(), networkConnectionObserverProvider.get());
  }

  public static AccountOpeningUrlInteractor newInstance(
      AccountUrlsRepository accountUrlsRepository,
      NetworkConnectionObserver networkConnectionObserver) {
    return new AccountOpeningUrlInteractor(accountUrlsRepository, networkConnectionObserver);
  }
}
