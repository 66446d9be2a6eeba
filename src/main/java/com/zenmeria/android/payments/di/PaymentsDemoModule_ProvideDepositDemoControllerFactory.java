/*
 * Turns PaymentsDemoModule's provideDepositDemoController method into a Dagger Factory for
 * DepositDemoController. get fetches a PaymentsFacade, hands it to the module and returns the
 * non-null controller the module gives back.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.depositdemo.DepositDemoController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsDemoModule_ProvideDepositDemoControllerFactory implements Factory<DepositDemoController> {
  private final PaymentsDemoModule module;

  private final Provider<PaymentsFacade> facadeProvider;

  public PaymentsDemoModule_ProvideDepositDemoControllerFactory(PaymentsDemoModule module,
      Provider<PaymentsFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public DepositDemoController get() {
    // The facade provider is queried and the module method runs on every call, so this factory
    // does no caching.
    return provideDepositDemoController(module, facadeProvider.get());
  }

  public static PaymentsDemoModule_ProvideDepositDemoControllerFactory create(
      PaymentsDemoModule module, Provider<PaymentsFacade> facadeProvider) {
    return new PaymentsDemoModule_ProvideDepositDemoControllerFactory(module, facadeProvider);
  }

  public static DepositDemoController provideDepositDemoController(PaymentsDemoModule instance,
      PaymentsFacade facade) {
    // checkNotNull throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideDepositDemoController(facade), "Cannot return null from a non-@Nullable @Provides method");
  }
}
