/*
 * Supplies an Observable of DealDirection values by asking the stop-limit module for it. Each
 * get() asks the module again and rejects a null result, so a caller gets either a non-null stream
 * or an exception.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.data.DealDirection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class CreatePositionStopLimitModule_ProvideDirectionChangesFactory implements Factory<Observable<DealDirection>> {
  private final CreatePositionStopLimitModule module;

  public CreatePositionStopLimitModule_ProvideDirectionChangesFactory(CreatePositionStopLimitModule module) {
    this.module = module;
  }

  public static Observable<DealDirection> provideDirectionChanges(
      CreatePositionStopLimitModule module) {
    Observable<DealDirection> provided = module.provideDirectionChanges();
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public Observable<DealDirection> get() {
    return provideDirectionChanges(module);
  }
}
