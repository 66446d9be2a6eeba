/*
 * Yields a UsBankAccountController by resolving a PaymentsFacade from its Provider and passing it
 * to PaymentsLiveModule.provideUsBankAccountController. get() supplies the runtime facade, and the
 * static method performs the module call and the null check.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.usbankaccount.UsBankAccountController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideUsBankAccountControllerFactory implements Factory<UsBankAccountController> {
    private final PaymentsLiveModule module;
    private final Provider<PaymentsFacade> facadeProvider;

    public PaymentsLiveModule_ProvideUsBankAccountControllerFactory(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		this.module = module;
		this.facadeProvider = facadeProvider;
	}

  	@Override
  	public UsBankAccountController get() {
  		// A fresh facade lookup and module call happen on every get(). This class keeps no
  		// instance of its own.
  		return provideUsBankAccountController(module, facadeProvider.get());
  	}

  	public static UsBankAccountController provideUsBankAccountController(PaymentsLiveModule instance, PaymentsFacade paymentsFacade) {
  		// checkNotNull throws a NullPointerException with this message if the module hands back
  		// null.
  		return Preconditions.checkNotNull(instance.provideUsBankAccountController(paymentsFacade), "Cannot return null from a non-@Nullable @Provides method");
  	}

	/**
	 * Static constructor wrapper. Neither argument is used until get().
	 */
	public static PaymentsLiveModule_ProvideUsBankAccountControllerFactory create(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		return new PaymentsLiveModule_ProvideUsBankAccountControllerFactory(module, facadeProvider);
	}
}
