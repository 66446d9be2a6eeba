package com.ig.legacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadFactory;

/**
 * Supplies the ThreadFactory binding; each get() calls provideThreadFactory() once more without
 * caching.
 */
public final class LegacyAppModule_ProvidedFactory$app_igTradingReleaseFactory implements Factory<ThreadFactory> {
    private final LegacyAppModule module;

    public LegacyAppModule_ProvidedFactory$app_igTradingReleaseFactory(LegacyAppModule module) {
        this.module = module;
    }

    @Override
    public ThreadFactory get() {
        return provideThreadFactory(module);
    }

    public static LegacyAppModule_ProvidedFactory$app_igTradingReleaseFactory create(LegacyAppModule module) {
        return new LegacyAppModule_ProvidedFactory$app_igTradingReleaseFactory(module);
    }

    /**
     * This method proxies the call to {@code module.provideThreadFactory()}.
     */
    public static ThreadFactory provideThreadFactory(LegacyAppModule instance) {
        // A null ThreadFactory from the module fails here with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNull(
                instance.provideThreadFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
