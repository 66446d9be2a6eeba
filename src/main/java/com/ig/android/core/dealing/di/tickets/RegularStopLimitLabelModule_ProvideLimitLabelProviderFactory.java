/*
 * Binds the LimitLabelProvider interface by passing a RegularLimitLabelProvider into
 * RegularStopLimitLabelModule.provideLimitLabelProvider. get() takes the concrete provider from
 * its injected Provider at call time, not at construction. The static method holds both the module
 * call and the null check, so get() and direct callers share one path. A null return throws
 * NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.LimitLabelProvider;
import com.ig.android.core.dealing.deal.stoplimit.RegularLimitLabelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegularStopLimitLabelModule_ProvideLimitLabelProviderFactory implements Factory<LimitLabelProvider> {
    private final RegularStopLimitLabelModule module;
    /**
     * This is read once per get() call. Whether the same instance comes back each time depends on
     * how the graph scopes RegularLimitLabelProvider.
     */
    private final Provider<RegularLimitLabelProvider> provider;


    public RegularStopLimitLabelModule_ProvideLimitLabelProviderFactory(RegularStopLimitLabelModule module,
                                                                        Provider<RegularLimitLabelProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LimitLabelProvider provideLimitLabelProvider(RegularStopLimitLabelModule module,
                                                               RegularLimitLabelProvider provider) {
        return Preconditions.checkNotNull(module.provideLimitLabelProvider(provider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LimitLabelProvider get() {
        return provideLimitLabelProvider(module, provider.get());
    }

}
