package com.ig.legacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadFactory;

/**
 * Supplies the ThreadFactory binding; each get() calls provideThreadFactory() once more without
 * caching.
 */
public final class LegacyAppModule_ProvidedFactory$legacy_releaseFactory implements Factory<ThreadFactory> {
    private final LegacyAppModule module;

    public LegacyAppModule_ProvidedFactory$legacy_releaseFactory(LegacyAppModule module) {
        this.module = module;
    }

    @Override
    public ThreadFactory get() {
        return proxyProvideThreadFactory(module);
    }

    public static LegacyAppModule_ProvidedFactory$legacy_releaseFactory create(LegacyAppModule module) {
        return new LegacyAppModule_ProvidedFactory$legacy_releaseFactory(module);
    }

    /**
     * This method proxies the call to {@code module.provideThreadFactory()}.
     */
    public static ThreadFactory proxyProvideThreadFactory(LegacyAppModule instance) {
        // A null ThreadFactory from the module fails here with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNull(
                instance.provideThreadFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
