/*
 * Backs BankAccountController injection by calling PaymentsLiveModule's
 * provideBankAccountController with a PaymentsFacade from the held provider.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.bankaccount.BankAccountController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideBankAccountControllerFactory implements Factory<BankAccountController> {
  /**
   * The module whose provides method is called; it is fixed at construction.
   */
  private final PaymentsLiveModule module;

  private final Provider<PaymentsFacade> facadeProvider;

  public PaymentsLiveModule_ProvideBankAccountControllerFactory(PaymentsLiveModule module,
      Provider<PaymentsFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public BankAccountController get() {
    // Fetches the facade and runs the module method on every call.
    return provideBankAccountController(module, facadeProvider.get());
  }

  public static PaymentsLiveModule_ProvideBankAccountControllerFactory create(
      PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
    return new PaymentsLiveModule_ProvideBankAccountControllerFactory(module, facadeProvider);
  }

  public static BankAccountController provideBankAccountController(PaymentsLiveModule instance,
      PaymentsFacade facade) {
    // When the module returns null, checkNotNull throws a NullPointerException with the given
    // message instead of passing null on to dependents.
    return Preconditions.checkNotNull(instance.provideBankAccountController(facade), "Cannot return null from a non-@Nullable @Provides method");
  }
}
