/*
 * Dagger factory that builds an InteractorInvoker from three dependencies, each taken from its own
 * provider: an executor, an uncaught-exception handler and a callback scheduler. get resolves them
 * in that order and passes them to the module. The static provideInteractorInvoker turns a null
 * result into a NullPointerException carrying a fixed message, and create and the constructor take
 * the same four arguments.
 */
package com.ig.legacy.di;

import com.ig.legacy.CallbackScheduler;
import com.ig.legacy.interactors.InteractorInvoker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LegacyAppModule_ProvideInteractorInvokerFactory implements Factory<InteractorInvoker> {
  private final LegacyAppModule module;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<Thread.UncaughtExceptionHandler> handlerProvider;

  private final Provider<CallbackScheduler> schedulerProvider;

  public LegacyAppModule_ProvideInteractorInvokerFactory(LegacyAppModule module,
      Provider<ExecutorService> executorProvider,
      Provider<Thread.UncaughtExceptionHandler> handlerProvider,
      Provider<CallbackScheduler> schedulerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InteractorInvoker get() {
    // Java evaluates arguments left to right, so the executor is obtained before the handler and
    // the handler before the scheduler.
    return provideInteractorInvoker(module, executorProvider.get(), handlerProvider.get(), schedulerProvider.get());
  }

  public static LegacyAppModule_ProvideInteractorInvokerFactory create(
      LegacyAppModule module, Provider<ExecutorService> executorProvider,
      Provider<Thread.UncaughtExceptionHandler> handlerProvider,
      Provider<CallbackScheduler> schedulerProvider) {
    return new LegacyAppModule_ProvideInteractorInvokerFactory(module, executorProvider, handlerProvider, schedulerProvider);
  }

  public static InteractorInvoker provideInteractorInvoker(LegacyAppModule instance,
      ExecutorService executor, Thread.UncaughtExceptionHandler handler,
      CallbackScheduler callbackScheduler) {
    return Preconditions.checkNotNull(instance.provideInteractorInvoker(executor, handler, callbackScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
