/*
 * Supplies a UsBankAccountWithdrawalController by resolving a PaymentsFacade from an injected
 * Provider and passing it to PaymentsLiveModule.provideUsBankAccountWithdrawalController. The
 * static provide method can also be called directly with a facade already in hand, and it applies
 * the same non-null rule as get().
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideUsBankAccountWithdrawalControllerFactory implements Factory<UsBankAccountWithdrawalController> {
    private final PaymentsLiveModule module;
    private final Provider<PaymentsFacade> facadeProvider;

    public PaymentsLiveModule_ProvideUsBankAccountWithdrawalControllerFactory(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		this.module = module;
		this.facadeProvider = facadeProvider;
	}

  	@Override
  	public UsBankAccountWithdrawalController get() {
  		// Each call resolves the facade and asks the module for a controller again. Whether the
  		// same facade comes back depends on the provider, not on this class.
  		return provideUsBankAccountWithdrawalController(module, facadeProvider.get());
  	}

  	public static UsBankAccountWithdrawalController provideUsBankAccountWithdrawalController(PaymentsLiveModule instance, PaymentsFacade paymentsFacade) {
  		// The module's result is checked, and null triggers a NullPointerException with this
  		// message.
  		return Preconditions.checkNotNull(instance.provideUsBankAccountWithdrawalController(paymentsFacade), "Cannot return null from a non-@Nullable @Provides method");
  	}

	/**
	 * Builds the factory from its two inputs. Neither the module nor the provider is called at
	 * this point.
	 */
	public static PaymentsLiveModule_ProvideUsBankAccountWithdrawalControllerFactory create(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
		return new PaymentsLiveModule_ProvideUsBankAccountWithdrawalControllerFactory(module, facadeProvider);
	}
}
