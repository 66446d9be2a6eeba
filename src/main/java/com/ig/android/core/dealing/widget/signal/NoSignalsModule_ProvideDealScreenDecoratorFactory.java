/*
 * Wraps the NoSignalsModule's provideDealScreenDecorator method as a Factory. Each get() calls the
 * module method again and rejects a null result.
 */
package com.ig.android.core.dealing.widget.signal;

import com.ig.android.core.dealing.deal.DealScreenDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoSignalsModule_ProvideDealScreenDecoratorFactory implements Factory<DealScreenDecorator> {
  private final NoSignalsModule module;

  public NoSignalsModule_ProvideDealScreenDecoratorFactory(NoSignalsModule module) {
    this.module = module;
  }

  @Override
  public DealScreenDecorator get() {
    return provideDealScreenDecorator(module);
  }

  /** Proxies {@link NoSignalsModule#provideDealScreenDecorator()}. */
  public static DealScreenDecorator provideDealScreenDecorator(NoSignalsModule instance) {
    // If the module method returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException carrying this message, so consumers never receive a null decorator.
    return Preconditions.checkNotNull(
        instance.provideDealScreenDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
