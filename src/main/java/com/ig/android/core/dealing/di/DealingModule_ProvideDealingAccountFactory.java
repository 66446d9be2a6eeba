/*
 * Turns an AccountProvider into the Account bound for dealing by passing it to
 * DealingModule.provideDealingAccount. Each get() resolves the AccountProvider anew and sends the
 * module's result through a null check. The Account is therefore computed at injection time rather
 * than held by this factory.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.deal.AccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealingModule_ProvideDealingAccountFactory implements Factory<Account> {
  private final DealingModule module;

  /**
   * Injected source of the AccountProvider, which is distinct from the Account this factory
   * produces.
   */
  private final Provider<AccountProvider> accountProvider;

  public DealingModule_ProvideDealingAccountFactory(DealingModule module,
      Provider<AccountProvider> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public Account get() {
    return provideDealingAccount(module, accountProvider.get());
  }

  public static DealingModule_ProvideDealingAccountFactory create(DealingModule module,
      Provider<AccountProvider> accountProvider) {
    return new DealingModule_ProvideDealingAccountFactory(module, accountProvider);
  }

  public static Account provideDealingAccount(DealingModule instance,
      AccountProvider accountProvider) {
    return Preconditions.checkNotNull(instance.provideDealingAccount(accountProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
