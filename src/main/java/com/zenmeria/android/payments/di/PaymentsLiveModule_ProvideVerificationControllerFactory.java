/*
 * Provides a VerificationController by asking PaymentsLiveModule.provideVerificationController to
 * build one from a PaymentsFacade that is read from a Provider when get() runs. The constructor
 * and create() just hold the module and provider until then.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.verification.VerificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideVerificationControllerFactory implements Factory<VerificationController> {
    private final PaymentsLiveModule module;
    private final Provider<PaymentsFacade> facadeProvider;

    public PaymentsLiveModule_ProvideVerificationControllerFactory(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
        this.module = module;
        this.facadeProvider = facadeProvider;
    }

    @Override
    public VerificationController get() {
        // The facade is looked up lazily on every call, so no controller or facade is retained
        // between calls here.
        return provideVerificationController(module, facadeProvider.get());
    }

    public static VerificationController provideVerificationController(PaymentsLiveModule instance, PaymentsFacade paymentsFacade) {
        // If the module yields null, this throws a NullPointerException with the given message.
        return Preconditions.checkNotNull(instance.provideVerificationController(paymentsFacade), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method that captures the module and provider without touching either.
     */
    public static PaymentsLiveModule_ProvideVerificationControllerFactory create(PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
        return new PaymentsLiveModule_ProvideVerificationControllerFactory(module, facadeProvider);
    }
}
