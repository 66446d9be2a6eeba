/*
 * Exposes the Single<Boolean> from DealerStreamsModule.provideEditBookCostAvailableStream for
 * injection, with no dependencies beyond the module itself.
 */
package com.ig.android.core.dealing.di.markets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

public final class DealerStreamsModule_ProvideEditBookCostAvailableStreamFactory implements Factory<Single<Boolean>> {
  private final DealerStreamsModule module;

  public DealerStreamsModule_ProvideEditBookCostAvailableStreamFactory(DealerStreamsModule module) {
    this.module = module;
  }

  public static DealerStreamsModule_ProvideEditBookCostAvailableStreamFactory create(
      DealerStreamsModule module) {
    return new DealerStreamsModule_ProvideEditBookCostAvailableStreamFactory(module);
  }

  /**
   * checkNotNull turns a null stream from the module into a NullPointerException carrying the
   * message, so injectees never receive null.
   */
  public static Single<Boolean> provideEditBookCostAvailableStream(DealerStreamsModule instance) {
    return Preconditions.checkNotNull(instance.provideEditBookCostAvailableStream(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Single<Boolean> get() {
    // Calls the module each time, and no Single is kept between calls.
    return provideEditBookCostAvailableStream(module);
  }
}
