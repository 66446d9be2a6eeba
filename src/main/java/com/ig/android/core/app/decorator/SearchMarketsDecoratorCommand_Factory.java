/*
 * Builds a SearchMarketsDecoratorCommand for Dagger from an AccountInfoProvider; get() resolves
 * the account info provider and passes it through newInstance to the constructor. Each call
 * produces a new command bound to whatever account info instance the binding supplies.
 */
package com.ig.android.core.app.decorator;

import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMarketsDecoratorCommand_Factory implements Factory<SearchMarketsDecoratorCommand> {
  private final Provider<AccountInfoProvider> accountInfoProvider;

  public SearchMarketsDecoratorCommand_Factory(
      Provider<AccountInfoProvider> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public SearchMarketsDecoratorCommand get() {
    return newInstance(accountInfoProvider.get());
  }

  public static SearchMarketsDecoratorCommand newInstance(AccountInfoProvider accountInfoProvider) {
    return new SearchMarketsDecoratorCommand(accountInfoProvider);
  }
}
