/*
 * Creates the OrderDealer from a DealingFacade and an Account: get() resolves both providers and
 * passes them with the module to the static provideOrderDealer, which calls the module and rejects
 * a null dealer.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.orders.OrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDealerModule_ProvideOrderDealerFactory implements Factory<OrderDealer> {
  private final OrderDealerModule module;

  private final Provider<DealingFacade> facadeProvider;

  /**
   * Paired with facadeProvider; both are resolved together on every get().
   */
  private final Provider<Account> accountProvider;

  public OrderDealerModule_ProvideOrderDealerFactory(OrderDealerModule module,
      Provider<DealingFacade> facadeProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public OrderDealer get() {
    // The facade is fetched before the account because Java evaluates arguments left to right.
    return provideOrderDealer(module, facadeProvider.get(), accountProvider.get());
  }

  public static OrderDealerModule_ProvideOrderDealerFactory create(OrderDealerModule module,
      Provider<DealingFacade> facadeProvider, Provider<Account> accountProvider) {
    return new OrderDealerModule_ProvideOrderDealerFactory(module, facadeProvider, accountProvider);
  }

  public static OrderDealer provideOrderDealer(OrderDealerModule instance, DealingFacade facade,
      Account account) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderDealer(facade, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
