/*
 * Binds the StopLabelProvider interface by passing a RegularStopLabelProvider, taken from the
 * injected Provider when get() runs, into RegularStopLimitLabelModule.provideStopLabelProvider.
 * The static method makes the module call and rejects a null result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.RegularStopLabelProvider;
import com.ig.android.core.dealing.deal.stoplimit.StopLabelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegularStopLimitLabelModule_ProvideStopLabelProviderFactory implements Factory<StopLabelProvider> {
    private final RegularStopLimitLabelModule module;
    private final Provider<RegularStopLabelProvider> provider;

    public RegularStopLimitLabelModule_ProvideStopLabelProviderFactory(RegularStopLimitLabelModule module,
                                                                       Provider<RegularStopLabelProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StopLabelProvider provideStopLabelProvider(RegularStopLimitLabelModule module,
                                                             RegularStopLabelProvider provider) {
        // A null return from the module causes a NullPointerException with this message rather
        // than an injected null.
        return Preconditions.checkNotNull(module.provideStopLabelProvider(provider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StopLabelProvider get() {
        return provideStopLabelProvider(module, provider.get());
    }
}
