package com.ig.legacy.di;

import com.ig.legacy.CallbackScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless apart from the module; every get() calls provideCallbackScheduler() again, without
 * caching the result.
 */
public final class LegacyAppModule_ProvideUiThreadCallbackSchedulerFactory implements
        Factory<CallbackScheduler> {
    private final LegacyAppModule module;

    public LegacyAppModule_ProvideUiThreadCallbackSchedulerFactory(LegacyAppModule module) {
        this.module = module;
    }

    @Override
    public CallbackScheduler get() {
        return provideUiThreadCallbackScheduler(module);
    }

    public static LegacyAppModule_ProvideUiThreadCallbackSchedulerFactory create(LegacyAppModule module) {
        return new LegacyAppModule_ProvideUiThreadCallbackSchedulerFactory(module);
    }

    /**
     * This method proxies the call to {@code module.provideCallbackScheduler()}.
     */
    public static CallbackScheduler provideUiThreadCallbackScheduler(LegacyAppModule instance) {
        // A null scheduler from the module fails fast here with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNull(
                instance.provideCallbackScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
