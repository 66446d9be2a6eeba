package com.ig.legacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadFactory;

/**
 * Supplies the ThreadFactory binding; each get() calls providedFactory() once more without
 * caching.
 */
public final class LegacyAppModule_ProvidedFactoryFactory implements Factory<ThreadFactory> {
    private final LegacyAppModule module;

    public LegacyAppModule_ProvidedFactoryFactory(LegacyAppModule module) {
        this.module = module;
    }

    @Override
    public ThreadFactory get() {
        return providedFactory(module);
    }

    public static LegacyAppModule_ProvidedFactoryFactory create(LegacyAppModule module) {
        return new LegacyAppModule_ProvidedFactoryFactory(module);
    }

    /**
     * This method proxies the call to {@code module.providedFactory()}.
     */
    public static ThreadFactory providedFactory(LegacyAppModule instance) {
        // A null ThreadFactory from the module fails here with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNull(
                instance.providedFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
