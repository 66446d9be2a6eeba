/*
 * Builds the AnnualKYCEventListener by passing the form presenter to the module's
 * provideInteropListener method. get fetches the presenter from its provider on every call, and
 * the static helper refuses a null result. There is no static create method, so this factory is
 * built through its public constructor.
 */
package com.zenmeria.onboarding.annualkyc.di;

import com.zenmeria.onboarding.annualkyc.presentation.AnnualKYCEventListener;
import com.zenmeria.onboarding.annualkyc.presentation.AnnualKYCFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnualKycModule_ProvideInteropListenerFactory
        implements Factory<AnnualKYCEventListener> {
    private final AnnualKycModule module;

    private final Provider<AnnualKYCFormPresenter> presenterProvider;

    public AnnualKycModule_ProvideInteropListenerFactory(
            final AnnualKycModule module,
            final Provider<AnnualKYCFormPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AnnualKYCEventListener get() {
        return provideInteropListener(module, presenterProvider.get());
    }

    public static AnnualKYCEventListener provideInteropListener(final AnnualKycModule module,
            final AnnualKYCFormPresenter presenter) {
        // If the module returns a null listener, this throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideInteropListener(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
