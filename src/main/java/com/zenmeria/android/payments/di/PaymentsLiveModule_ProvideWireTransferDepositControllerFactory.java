/*
 * Obtains a WireTransferDepositController from
 * PaymentsLiveModule.provideWireTransferDepositController, passing it a PaymentsFacade resolved
 * from an injected Provider. Storage happens in the constructor or create(). The facade lookup,
 * module call and non-null enforcement all happen per get().
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.usbankaccount.deposit.WireTransferDepositController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideWireTransferDepositControllerFactory implements Factory<WireTransferDepositController> {
    private final PaymentsLiveModule module;
    private final Provider<PaymentsFacade> facadeProvider;

    public PaymentsLiveModule_ProvideWireTransferDepositControllerFactory(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		this.module = module;
		this.facadeProvider = facadeProvider;
	}

  	@Override
  	public WireTransferDepositController get() {
  		// The facade provider is called on each invocation, and the module method runs again each
  		// time.
  		return provideWireTransferDepositController(module, facadeProvider.get());
  	}

  	public static WireTransferDepositController provideWireTransferDepositController(PaymentsLiveModule instance, PaymentsFacade paymentsFacade) {
  		// The module must return a non-null controller. Null is turned into a NullPointerException
  		// with this message.
  		return Preconditions.checkNotNull(instance.provideWireTransferDepositController(paymentsFacade), "Cannot return null from a non-@Nullable @Provides method");
  	}

	/**
	 * Wraps the constructor so callers need not call new. Both inputs are only stored.
	 */
	public static PaymentsLiveModule_ProvideWireTransferDepositControllerFactory create(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		return new PaymentsLiveModule_ProvideWireTransferDepositControllerFactory(module, facadeProvider);
	}
}
