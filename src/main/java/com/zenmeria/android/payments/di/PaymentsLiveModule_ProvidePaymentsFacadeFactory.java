/*
 * Assembles a PaymentsFacade, the object that several other factories in this package take through
 * a Provider. It hands five dependencies to PaymentsLiveModule.providePaymentsFacade: account
 * info, a ServiceFactory, an RxStreamerClient, a Jackson ObjectMapper and a PaymentsTracker. Each
 * dependency is kept as a Provider and resolved only inside get(). The static
 * providePaymentsFacade accepts already-resolved instances, and create() wraps the constructor.
 */
package com.zenmeria.android.payments.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.tracking.PaymentsTracker;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvidePaymentsFacadeFactory implements Factory<PaymentsFacade> {
    private final PaymentsLiveModule module;
    private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;
    private final Provider<ServiceFactory> serviceFactory;
    private final Provider<RxStreamerClient> streamerClient;
    private final Provider<ObjectMapper> objectMapper;
    private final Provider<PaymentsTracker> tracker;

    /**
     * The six parameters have distinct types, so passing the providers in the wrong order fails to
     * compile rather than silently miswiring the facade.
     */
    public PaymentsLiveModule_ProvidePaymentsFacadeFactory(PaymentsLiveModule module,
			   Provider<PaymentsAccountInfoProvider> accountInfoProvider,
			   Provider<ServiceFactory> serviceFactory,
			   Provider<RxStreamerClient> streamerClient,
			   Provider<ObjectMapper> objectMapper,
			   Provider<PaymentsTracker> tracker) {
		this.module = module;
		this.accountInfoProvider = accountInfoProvider;
		this.serviceFactory = serviceFactory;
		this.streamerClient = streamerClient;
		this.objectMapper = objectMapper;
		this.tracker = tracker;
	}

  	@Override
  	public PaymentsFacade get() {
  		// Java evaluates these arguments left to right before the module method runs. So all five
  		// providers are called in this order on every get(), and an exception from any of them
  		// escapes before a facade is built.
  		return providePaymentsFacade(
  				module,
				accountInfoProvider.get(),
				serviceFactory.get(),
				streamerClient.get(),
				objectMapper.get(),
				tracker.get());
  	}

  	public static PaymentsFacade providePaymentsFacade(PaymentsLiveModule instance,
    												   PaymentsAccountInfoProvider accountInfoProvider,
    												   ServiceFactory paymentsServiceFactory,
    												   RxStreamerClient rxStreamerClient,
    												   ObjectMapper objectMapper,
												   	   PaymentsTracker paymentsTracker) {
  		// Arguments are forwarded in the module method's declared order. A null facade is rejected
  		// here with a NullPointerException.
  		return Preconditions.checkNotNull(instance.providePaymentsFacade(
				accountInfoProvider,
				paymentsServiceFactory,
				rxStreamerClient,
				objectMapper,
				paymentsTracker),
				"Cannot return null from a non-@Nullable @Provides method");
  	}

	/**
	 * Stores the module and all five providers in a new factory. No dependency is resolved until
	 * get() is called.
	 */
	public static PaymentsLiveModule_ProvidePaymentsFacadeFactory create(
			PaymentsLiveModule module,
			Provider<PaymentsAccountInfoProvider> accountInfoProvider,
			Provider<ServiceFactory> serviceFactory,
			Provider<RxStreamerClient> streamerClient,
			Provider<ObjectMapper> objectMapper,
			Provider<PaymentsTracker> tracker) {
		return new PaymentsLiveModule_ProvidePaymentsFacadeFactory(
				module,
				accountInfoProvider,
				serviceFactory,
				streamerClient,
				objectMapper,
				tracker);
	}
}
