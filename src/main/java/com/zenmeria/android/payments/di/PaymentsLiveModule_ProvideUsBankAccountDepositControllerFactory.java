/*
 * Creates a UsBankAccountDepositController for Dagger from a PaymentsFacade that is obtained
 * through a Provider and given to PaymentsLiveModule.provideUsBankAccountDepositController.
 * Construction only captures the module and provider. The facade lookup, module call and null
 * check all run inside get().
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.usbankaccount.deposit.UsBankAccountDepositController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideUsBankAccountDepositControllerFactory implements Factory<UsBankAccountDepositController> {
    private final PaymentsLiveModule module;
    private final Provider<PaymentsFacade> facadeProvider;

    public PaymentsLiveModule_ProvideUsBankAccountDepositControllerFactory(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		this.module = module;
		this.facadeProvider = facadeProvider;
	}

  	@Override
  	public UsBankAccountDepositController get() {
  		// Because the provider is read here rather than in the constructor, the facade binding may
  		// be resolved later than this factory is built.
  		return provideUsBankAccountDepositController(module, facadeProvider.get());
  	}

  	public static UsBankAccountDepositController provideUsBankAccountDepositController(PaymentsLiveModule instance, PaymentsFacade paymentsFacade) {
  		// A null deposit controller from the module surfaces as a NullPointerException with this
  		// message, never as a returned null.
  		return Preconditions.checkNotNull(instance.provideUsBankAccountDepositController(paymentsFacade), "Cannot return null from a non-@Nullable @Provides method");
  	}

	/**
	 * Returns a new factory holding the given module and facade provider, with nothing resolved
	 * yet.
	 */
	public static PaymentsLiveModule_ProvideUsBankAccountDepositControllerFactory create(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		return new PaymentsLiveModule_ProvideUsBankAccountDepositControllerFactory(module, facadeProvider);
	}
}
