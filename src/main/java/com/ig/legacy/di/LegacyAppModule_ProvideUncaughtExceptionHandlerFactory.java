/*
 * Dagger factory for the module's Thread.UncaughtExceptionHandler: get() delegates to the static
 * provideUncaughtExceptionHandler, which calls the module and throws a NullPointerException if the
 * module returns null. No handler is stored, so each get() reflects the module's current return
 * value.
 */
package com.ig.legacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegacyAppModule_ProvideUncaughtExceptionHandlerFactory implements
        Factory<Thread.UncaughtExceptionHandler> {
    private final LegacyAppModule module;

    public LegacyAppModule_ProvideUncaughtExceptionHandlerFactory(LegacyAppModule module) {
        this.module = module;
    }

    @Override
    public Thread.UncaughtExceptionHandler get() {
        return provideUncaughtExceptionHandler(module);
    }

    public static LegacyAppModule_ProvideUncaughtExceptionHandlerFactory create(LegacyAppModule module) {
        return new LegacyAppModule_ProvideUncaughtExceptionHandlerFactory(module);
    }

    /**
     * This method proxies the call to {@code module.provideUncaughtExceptionHandler()}.
     */
    public static Thread.UncaughtExceptionHandler provideUncaughtExceptionHandler(LegacyAppModule instance) {
        // Both get() and external callers of this static method pass through the same null check.
        return Preconditions.checkNotNull(
                instance.provideUncaughtExceptionHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
