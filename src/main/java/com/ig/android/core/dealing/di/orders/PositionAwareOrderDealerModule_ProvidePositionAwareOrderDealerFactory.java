/*
 * Builds the PositionAwareOrderDealer from an Account, a DealingFacade and a DealingConfiguration.
 * get() resolves the three providers and the static providePositionAwareOrderDealer passes them to
 * the module, which must not return null. The aggregated position dealer and order dealer
 * factories in this package take this type through their providers.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.orders.PositionAwareOrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwareOrderDealerModule_ProvidePositionAwareOrderDealerFactory implements Factory<PositionAwareOrderDealer> {
  private final PositionAwareOrderDealerModule module;

  /**
   * Field order matches the constructor and the argument order of the module call: account,
   * facade, configuration.
   */
  private final Provider<Account> accountProvider;

  private final Provider<DealingFacade> facadeProvider;

  /**
   * Like the other two inputs, held as a provider and read only when get() runs.
   */
  private final Provider<DealingConfiguration> configurationProvider;

  public PositionAwareOrderDealerModule_ProvidePositionAwareOrderDealerFactory(
      PositionAwareOrderDealerModule module, Provider<Account> accountProvider,
      Provider<DealingFacade> facadeProvider,
      Provider<DealingConfiguration> configurationProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.facadeProvider = facadeProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PositionAwareOrderDealer get() {
    // Arguments are evaluated left to right, so the account is resolved first and the
    // configuration last; an exception from any provider stops the call before the module is
    // reached.
    return providePositionAwareOrderDealer(module, accountProvider.get(), facadeProvider.get(), configurationProvider.get());
  }

  public static PositionAwareOrderDealerModule_ProvidePositionAwareOrderDealerFactory create(
      PositionAwareOrderDealerModule module, Provider<Account> accountProvider,
      Provider<DealingFacade> facadeProvider,
      Provider<DealingConfiguration> configurationProvider) {
    return new PositionAwareOrderDealerModule_ProvidePositionAwareOrderDealerFactory(module, accountProvider, facadeProvider, configurationProvider);
  }

  public static PositionAwareOrderDealer providePositionAwareOrderDealer(
      PositionAwareOrderDealerModule instance, Account account, DealingFacade facade,
      DealingConfiguration configuration) {
    // A null dealer throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePositionAwareOrderDealer(account, facade, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
