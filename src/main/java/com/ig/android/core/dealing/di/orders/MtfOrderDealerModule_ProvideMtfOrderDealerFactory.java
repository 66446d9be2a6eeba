/*
 * Builds the MtfOrderDealer from a DealingFacade and an Account: get() resolves the facade first,
 * then the account, and the static provideMtfOrderDealer hands both to the module, refusing a null
 * result.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfOrderDealerModule_ProvideMtfOrderDealerFactory implements Factory<MtfOrderDealer> {
  private final MtfOrderDealerModule module;

  private final Provider<DealingFacade> facadeProvider;

  /**
   * Held as a provider, so the account is read at each get() rather than fixed when the factory is
   * built.
   */
  private final Provider<Account> accountProvider;

  public MtfOrderDealerModule_ProvideMtfOrderDealerFactory(MtfOrderDealerModule module,
      Provider<DealingFacade> facadeProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public MtfOrderDealer get() {
    // Java evaluates arguments left to right, so facadeProvider.get() runs before
    // accountProvider.get(); a provider that throws stops the call before the module is reached.
    return provideMtfOrderDealer(module, facadeProvider.get(), accountProvider.get());
  }

  public static MtfOrderDealerModule_ProvideMtfOrderDealerFactory create(MtfOrderDealerModule module,
      Provider<DealingFacade> facadeProvider, Provider<Account> accountProvider) {
    return new MtfOrderDealerModule_ProvideMtfOrderDealerFactory(module, facadeProvider, accountProvider);
  }

  public static MtfOrderDealer provideMtfOrderDealer(MtfOrderDealerModule instance,
      DealingFacade facade, Account account) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMtfOrderDealer(facade, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
