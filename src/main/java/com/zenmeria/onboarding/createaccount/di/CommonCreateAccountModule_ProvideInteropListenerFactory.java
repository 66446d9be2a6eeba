/*
 * Binds the general InteropListener type to an ApplicationFormInteropListener by routing it
 * through CommonCreateAccountModule.provideInteropListener. The listener is resolved from its
 * provider on each get(). The module's return value is checked for null, and a null result throws
 * a NullPointerException with the given message.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.model.ApplicationFormInteropListener;
import com.zenmeria.onboarding.web.InteropListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateAccountModule_ProvideInteropListenerFactory
    implements Factory<InteropListener> {
  private final CommonCreateAccountModule module;

  private final Provider<ApplicationFormInteropListener> listenerProvider;

  public CommonCreateAccountModule_ProvideInteropListenerFactory(
      CommonCreateAccountModule module,
      Provider<ApplicationFormInteropListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public InteropListener get() {
    // Only the listener is looked up on each call; the module is the one passed to the
    // constructor.
    return provideInteropListener(module, listenerProvider.get());
  }

  public static InteropListener provideInteropListener(
      CommonCreateAccountModule instance, ApplicationFormInteropListener listener) {
    return Preconditions.checkNotNull(
        instance.provideInteropListener(listener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
