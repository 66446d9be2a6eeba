/*
 * Provides BankAccountWithdrawalController instances to Dagger by calling PaymentsLiveModule's
 * provideBankAccountWithdrawalController, with the PaymentsFacade it needs taken from a provider.
 * get and the static provide method form one chain: the provider's value goes in, the module is
 * called, the result is null-checked and the controller comes out.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.bankaccount.withdrawal.BankAccountWithdrawalController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideBankAccountWithdrawalControllerFactory implements Factory<BankAccountWithdrawalController> {
  private final PaymentsLiveModule module;

  private final Provider<PaymentsFacade> facadeProvider;

  public PaymentsLiveModule_ProvideBankAccountWithdrawalControllerFactory(
      PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public BankAccountWithdrawalController get() {
    // A facade is drawn from the provider on each call.
    return provideBankAccountWithdrawalController(module, facadeProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static method.
   */
  public static PaymentsLiveModule_ProvideBankAccountWithdrawalControllerFactory create(
      PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
    return new PaymentsLiveModule_ProvideBankAccountWithdrawalControllerFactory(module, facadeProvider);
  }

  public static BankAccountWithdrawalController provideBankAccountWithdrawalController(
      PaymentsLiveModule instance, PaymentsFacade facade) {
    // Fails with a NullPointerException, through checkNotNull, if the module returns null.
    return Preconditions.checkNotNull(instance.provideBankAccountWithdrawalController(facade), "Cannot return null from a non-@Nullable @Provides method");
  }
}
