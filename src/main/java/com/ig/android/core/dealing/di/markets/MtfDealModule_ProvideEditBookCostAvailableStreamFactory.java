/*
 * Supplies the Single<Boolean> from MtfDealModule.provideEditBookCostAvailableStream, with no
 * dependency beyond the module.
 */
package com.ig.android.core.dealing.di.markets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

public final class MtfDealModule_ProvideEditBookCostAvailableStreamFactory implements Factory<Single<Boolean>> {
  private final MtfDealModule module;

  public MtfDealModule_ProvideEditBookCostAvailableStreamFactory(MtfDealModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message if the module yields null.
   */
  public static Single<Boolean> provideEditBookCostAvailableStream(MtfDealModule instance) {
    return Preconditions.checkNotNull(instance.provideEditBookCostAvailableStream(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Single<Boolean> get() {
    // Calls the module afresh each time.
    return provideEditBookCostAvailableStream(module);
  }
}
