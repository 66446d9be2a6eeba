/*
 * Supplies a Single<Boolean> from NonDelayedMarketModule, with no inputs. Both get() and the
 * static method return the module's Single after a null check.
 */
package com.ig.android.core.dealing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

public final class NonDelayedMarketModule_ProvideMarketDelayedFactory implements Factory<Single<Boolean>> {
  private final NonDelayedMarketModule module;

  public NonDelayedMarketModule_ProvideMarketDelayedFactory(NonDelayedMarketModule module) {
    this.module = module;
  }

  @Override
  public Single<Boolean> get() {
    return provideMarketDelayed(module);
  }

  public static Single<Boolean> provideMarketDelayed(NonDelayedMarketModule module) {
    // The Single is returned without subscribing, so no Boolean is read here; a consumer has to
    // subscribe to get the value.
    Single<Boolean> provided = module.provideMarketDelayed();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NonDelayedMarketModule_ProvideMarketDelayedFactory create(
      NonDelayedMarketModule module) {
    return new NonDelayedMarketModule_ProvideMarketDelayedFactory(module);
  }
}
