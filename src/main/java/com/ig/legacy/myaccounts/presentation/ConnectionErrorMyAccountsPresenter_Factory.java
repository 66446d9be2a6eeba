/*
 * Builds ConnectionErrorMyAccountsPresenter instances from two providers of the same interactor
 * type, one for the active environment and one for the idle one. get() reads both providers on
 * each call, and newInstance calls the package-private constructor.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionErrorMyAccountsPresenter_Factory implements Factory<ConnectionErrorMyAccountsPresenter> {
  private final Provider<StreamingAccountsListInteractor> activeInteractorProvider;

  private final Provider<StreamingAccountsListInteractor> idleInteractorProvider;

  public ConnectionErrorMyAccountsPresenter_Factory(
      Provider<StreamingAccountsListInteractor> activeInteractorProvider,
      Provider<StreamingAccountsListInteractor> idleInteractorProvider) {
    this.activeInteractorProvider = activeInteractorProvider;
    this.idleInteractorProvider = idleInteractorProvider;
  }

  @Override
  public ConnectionErrorMyAccountsPresenter get() {
    // Both arguments share one type, so only their order tells them apart: active first, then
    // idle. Swapping them would still compile.
    return newInstance(activeInteractorProvider.get(), idleInteractorProvider.get());
  }

  public static ConnectionErrorMyAccountsPresenter newInstance(
      StreamingAccountsListInteractor activeInteractor,
      StreamingAccountsListInteractor idleInteractor) {
    return new ConnectionErrorMyAccountsPresenter(activeInteractor, idleInteractor);
  }
}
