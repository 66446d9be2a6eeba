/*
 * Supplies an InteractorRefresher by giving a ConnectionErrorMyAccountsPresenter, pulled from its
 * Provider on each get(), to MyAccountsModule's provide method. The module decides which refresher
 * is built from the presenter, and a null result is turned into a NullPointerException.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.errorhandling.InteractorRefresher;
import com.ig.legacy.myaccounts.presentation.ConnectionErrorMyAccountsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideInteractorRefresherFactory implements Factory<InteractorRefresher> {
  private final MyAccountsModule module;

  private final Provider<ConnectionErrorMyAccountsPresenter> presenterProvider;

  public MyAccountsModule_ProvideInteractorRefresherFactory(MyAccountsModule module,
      Provider<ConnectionErrorMyAccountsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InteractorRefresher get() {
    // The presenter is resolved at call time, so it is only built once a refresher is requested.
    return provideInteractorRefresher(module, presenterProvider.get());
  }

  public static InteractorRefresher provideInteractorRefresher(MyAccountsModule module,
      ConnectionErrorMyAccountsPresenter presenter) {
    // Dependents may rely on a non-null refresher because this check throws before any null can
    // escape.
    return Preconditions.checkNotNull(module.provideInteractorRefresher(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
