package com.ig.legacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

/**
 * Each get() calls the module again, so any sharing of the queue depends on the module method or a
 * scoping wrapper.
 */
public final class LegacyAppModule_ProvideQueueFactory implements Factory<BlockingQueue<Runnable>> {
    private final LegacyAppModule module;

    public LegacyAppModule_ProvideQueueFactory(LegacyAppModule module) {
        this.module = module;
    }

    @Override
    public BlockingQueue<Runnable> get() {
        return provideQueue(module);
    }

    public static LegacyAppModule_ProvideQueueFactory create(LegacyAppModule module) {
        return new LegacyAppModule_ProvideQueueFactory(module);
    }

    /**
     * This method proxies the call to {@code module.provideBlockingQueue()}.
     */
    public static BlockingQueue<Runnable> provideQueue(LegacyAppModule instance) {
        // A null queue from the module is rejected here with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNull(
                instance.provideBlockingQueue(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
