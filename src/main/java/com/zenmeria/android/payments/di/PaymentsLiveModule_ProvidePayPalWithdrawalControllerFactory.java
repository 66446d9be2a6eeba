/*
 * Builds a PayPalWithdrawalController for Dagger by handing a PaymentsFacade from an injected
 * Provider to PaymentsLiveModule's matching provider method. The constructor and create() only
 * store the module and provider. The facade is fetched lazily, inside get().
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvidePayPalWithdrawalControllerFactory implements Factory<PayPalWithdrawalController> {
    private final PaymentsLiveModule module;
    private final Provider<PaymentsFacade> facadeProvider;

    public PaymentsLiveModule_ProvidePayPalWithdrawalControllerFactory(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		this.module = module;
		this.facadeProvider = facadeProvider;
	}

  	@Override
  	public PayPalWithdrawalController get() {
  		// Nothing is cached here. Every get() reads the facade provider and invokes the module
  		// method afresh.
  		return providePayPalWithdrawalController(module, facadeProvider.get());
  	}

  	public static PayPalWithdrawalController providePayPalWithdrawalController(PaymentsLiveModule instance, PaymentsFacade paymentsFacade) {
  		// If the module returns null, checkNotNull throws a NullPointerException carrying this
  		// message instead of returning it.
  		return Preconditions.checkNotNull(instance.providePayPalWithdrawalController(paymentsFacade), "Cannot return null from a non-@Nullable @Provides method");
  	}

	/**
	 * Static entry point that wires the module and facade provider into a new factory without
	 * resolving either.
	 */
	public static PaymentsLiveModule_ProvidePayPalWithdrawalControllerFactory create(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		return new PaymentsLiveModule_ProvidePayPalWithdrawalControllerFactory(module, facadeProvider);
	}
}
