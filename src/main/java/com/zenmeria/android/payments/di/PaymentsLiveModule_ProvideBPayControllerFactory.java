/*
 * Serves BPayController values for Dagger through PaymentsLiveModule's provideBPayController
 * method, feeding it a PaymentsFacade from the held provider.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.bpay.BPayController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideBPayControllerFactory implements Factory<BPayController> {
  private final PaymentsLiveModule module;

  private final Provider<PaymentsFacade> facadeProvider;

  public PaymentsLiveModule_ProvideBPayControllerFactory(PaymentsLiveModule module,
      Provider<PaymentsFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public BPayController get() {
    // Looks up the facade and calls the module on each get. Whether the same controller comes back
    // depends on the module method.
    return provideBPayController(module, facadeProvider.get());
  }

  public static PaymentsLiveModule_ProvideBPayControllerFactory create(PaymentsLiveModule module,
      Provider<PaymentsFacade> facadeProvider) {
    return new PaymentsLiveModule_ProvideBPayControllerFactory(module, facadeProvider);
  }

  public static BPayController provideBPayController(PaymentsLiveModule instance,
      PaymentsFacade facade) {
    // checkNotNull turns a null from the module into a NullPointerException, so the result is
    // never null.
    return Preconditions.checkNotNull(instance.provideBPayController(facade), "Cannot return null from a non-@Nullable @Provides method");
  }
}
