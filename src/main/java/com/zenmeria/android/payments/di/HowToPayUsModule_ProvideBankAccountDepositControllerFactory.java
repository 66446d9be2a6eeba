/*
 * Adapts HowToPayUsModule's provideBankAccountDepositController method to Dagger's Factory
 * interface. get takes a PaymentsFacade from the provider, calls the module method with it and
 * rejects a null result.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.bankaccount.deposit.BankAccountDepositController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HowToPayUsModule_ProvideBankAccountDepositControllerFactory implements Factory<BankAccountDepositController> {
  /**
   * The module instance whose method produces the controller. It is held for the factory's
   * lifetime and called on each get.
   */
  private final HowToPayUsModule module;

  private final Provider<PaymentsFacade> facadeProvider;

  public HowToPayUsModule_ProvideBankAccountDepositControllerFactory(HowToPayUsModule module,
      Provider<PaymentsFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public BankAccountDepositController get() {
    return provideBankAccountDepositController(module, facadeProvider.get());
  }

  public static HowToPayUsModule_ProvideBankAccountDepositControllerFactory create(
      HowToPayUsModule module, Provider<PaymentsFacade> facadeProvider) {
    return new HowToPayUsModule_ProvideBankAccountDepositControllerFactory(module, facadeProvider);
  }

  public static BankAccountDepositController provideBankAccountDepositController(
      HowToPayUsModule instance, PaymentsFacade facade) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers never receive a null controller.
    return Preconditions.checkNotNull(instance.provideBankAccountDepositController(facade), "Cannot return null from a non-@Nullable @Provides method");
  }
}
