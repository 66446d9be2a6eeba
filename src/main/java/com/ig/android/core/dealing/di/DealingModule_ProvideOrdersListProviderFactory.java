/*
 * Produces an OrdersListProvider from the DealingFacade and the Account through
 * DealingModule.provideOrdersListProvider. get() resolves both inputs from their providers on
 * every call, facade first and account second. The static helper then rejects a null result, so
 * this binding depends on both the facade and the account bindings.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.OrdersListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealingModule_ProvideOrdersListProviderFactory implements Factory<OrdersListProvider> {
  private final DealingModule module;

  private final Provider<DealingFacade> dealingFacadeProvider;

  private final Provider<Account> accountProvider;

  public DealingModule_ProvideOrdersListProviderFactory(DealingModule module,
      Provider<DealingFacade> dealingFacadeProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.dealingFacadeProvider = dealingFacadeProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public OrdersListProvider get() {
    // The argument order matches the module method, facade then account, and Java evaluates the
    // two provider calls in that order.
    return provideOrdersListProvider(module, dealingFacadeProvider.get(), accountProvider.get());
  }

  public static DealingModule_ProvideOrdersListProviderFactory create(DealingModule module,
      Provider<DealingFacade> dealingFacadeProvider, Provider<Account> accountProvider) {
    return new DealingModule_ProvideOrdersListProviderFactory(module, dealingFacadeProvider, accountProvider);
  }

  public static OrdersListProvider provideOrdersListProvider(DealingModule instance,
      DealingFacade dealingFacade, Account account) {
    // A null list provider from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrdersListProvider(dealingFacade, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
