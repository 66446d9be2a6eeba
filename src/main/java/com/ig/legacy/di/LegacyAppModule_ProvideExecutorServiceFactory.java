/*
 * Dagger factory that gets a work queue and a thread factory from their providers and hands both
 * to the module's provideExecutorService. Each get resolves the two providers in argument order,
 * queue first, and a null service from the module raises a NullPointerException.
 */
package com.ig.legacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class LegacyAppModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final LegacyAppModule module;

  private final Provider<BlockingQueue<Runnable>> queueProvider;

  private final Provider<ThreadFactory> threadFactoryProvider;

  public LegacyAppModule_ProvideExecutorServiceFactory(LegacyAppModule module,
      Provider<BlockingQueue<Runnable>> queueProvider,
      Provider<ThreadFactory> threadFactoryProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // Both arguments come from their providers at call time, so a provider that yields a fresh
    // queue gives each call its own queue.
    return provideExecutorService(module, queueProvider.get(), threadFactoryProvider.get());
  }

  public static LegacyAppModule_ProvideExecutorServiceFactory create(
      LegacyAppModule module, Provider<BlockingQueue<Runnable>> queueProvider,
      Provider<ThreadFactory> threadFactoryProvider) {
    return new LegacyAppModule_ProvideExecutorServiceFactory(module, queueProvider, threadFactoryProvider);
  }

  public static ExecutorService provideExecutorService(LegacyAppModule instance,
      BlockingQueue<Runnable> queue, ThreadFactory threadFactory) {
    return Preconditions.checkNotNull(instance.provideExecutorService(queue, threadFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
