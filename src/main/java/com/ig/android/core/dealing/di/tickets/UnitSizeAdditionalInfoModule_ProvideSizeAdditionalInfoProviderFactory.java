/*
 * Binds the SizeAdditionalInfoProvider interface by calling
 * UnitSizeAdditionalInfoModule.provideSizeAdditionalInfoProvider with a
 * UnitSizeAdditionalInfoProvider. get() takes that provider from its injected Provider only when
 * it runs. The static method makes the module call and rejects a null result with
 * NullPointerException, so get() and direct callers behave the same.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.SizeAdditionalInfoProvider;
import com.ig.android.core.dealing.deal.UnitSizeAdditionalInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitSizeAdditionalInfoModule_ProvideSizeAdditionalInfoProviderFactory implements Factory<SizeAdditionalInfoProvider> {
    private final UnitSizeAdditionalInfoModule module;
    /**
     * This is resolved on each get() call. Instance reuse depends on the graph's scoping of
     * UnitSizeAdditionalInfoProvider.
     */
    private final Provider<UnitSizeAdditionalInfoProvider> provider;

    public UnitSizeAdditionalInfoModule_ProvideSizeAdditionalInfoProviderFactory(UnitSizeAdditionalInfoModule module,
                                                                                 Provider<UnitSizeAdditionalInfoProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SizeAdditionalInfoProvider provideSizeAdditionalInfoProvider(UnitSizeAdditionalInfoModule module,
                                                                               UnitSizeAdditionalInfoProvider provider) {
        return Preconditions.checkNotNull(module.provideSizeAdditionalInfoProvider(provider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SizeAdditionalInfoProvider get() {
        return provideSizeAdditionalInfoProvider(module, provider.get());
    }
}
