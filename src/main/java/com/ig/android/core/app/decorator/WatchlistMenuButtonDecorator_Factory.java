/*
 * Supplies WatchlistMenuButtonDecorator instances to Dagger: get() takes the current
 * AccountInfoProvider from its provider and passes it to newInstance, which runs the constructor.
 */
package com.ig.android.core.app.decorator;

import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchlistMenuButtonDecorator_Factory
    implements Factory<WatchlistMenuButtonDecorator> {
  private final Provider<AccountInfoProvider> accountInfoProvider;

  public WatchlistMenuButtonDecorator_Factory(Provider<AccountInfoProvider> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public WatchlistMenuButtonDecorator get() {
    // A new decorator is built on every call, and the provider is queried each time rather than
    // cached here.
    return newInstance(accountInfoProvider.get());
  }

  public static WatchlistMenuButtonDecorator newInstance(
      AccountInfoProvider accountInfoProvider) {
    return new WatchlistMenuButtonDecorator(accountInfoProvider);
  }
}
