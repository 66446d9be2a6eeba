/*
 * Exposes an Observable of DealDirection values taken from the premium module, with no injected
 * inputs.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.data.DealDirection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class PremiumModule_ProvideDirectionChangesFactory implements Factory<Observable<DealDirection>> {
  private final PremiumModule module;

  public PremiumModule_ProvideDirectionChangesFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public Observable<DealDirection> get() {
    return provideDirectionChanges(module);
  }

  public static Observable<DealDirection> provideDirectionChanges(PremiumModule instance) {
    // Only the Observable reference is null-checked, not the directions it emits, and the module
    // is called again on each get().
    return Preconditions.checkNotNull(instance.provideDirectionChanges(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
