/*
 * Produces a PaymentCardsController by reading a PaymentsFacade from its Provider and passing it
 * to PaymentsLiveModule.providePaymentCardsController. The static provide method holds the shared
 * logic, and get() only supplies it with a freshly resolved facade.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.card.details.PaymentCardsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvidePaymentCardsControllerFactory implements Factory<PaymentCardsController> {
    private final PaymentsLiveModule module;
    private final Provider<PaymentsFacade> facadeProvider;

    public PaymentsLiveModule_ProvidePaymentCardsControllerFactory(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		this.module = module;
		this.facadeProvider = facadeProvider;
	}

  	@Override
  	public PaymentCardsController get() {
  		// The facade is resolved on each call, so the result follows the facade provider's own
  		// scoping rather than any caching in this class.
  		return providePaymentCardsController(module, facadeProvider.get());
  	}

  	public static PaymentCardsController providePaymentCardsController(PaymentsLiveModule instance, PaymentsFacade paymentsFacade) {
  		// Turns a null controller from the module into an immediate NullPointerException with this
  		// message.
  		return Preconditions.checkNotNull(instance.providePaymentCardsController(paymentsFacade), "Cannot return null from a non-@Nullable @Provides method");
  	}

	/**
	 * Creates the factory. The facade provider is stored, not called.
	 */
	public static PaymentsLiveModule_ProvidePaymentCardsControllerFactory create(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		return new PaymentsLiveModule_ProvidePaymentCardsControllerFactory(module, facadeProvider);
	}
}
