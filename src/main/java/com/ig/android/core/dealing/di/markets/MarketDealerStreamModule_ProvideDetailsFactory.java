/*
 * Supplies the Flowable<Unit> from MarketDealerStreamModule.provideDetails, which takes no
 * dependencies. Since Unit has a single value, each emission marks only that something happened.
 */
package com.ig.android.core.dealing.di.markets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import kotlin.Unit;

public final class MarketDealerStreamModule_ProvideDetailsFactory implements Factory<Flowable<Unit>> {
  private final MarketDealerStreamModule module;

  public MarketDealerStreamModule_ProvideDetailsFactory(MarketDealerStreamModule module) {
    this.module = module;
  }

  /**
   * A null result raises NullPointerException with the message.
   */
  public static Flowable<Unit> provideDetails(MarketDealerStreamModule instance) {
    return Preconditions.checkNotNull(instance.provideDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Flowable<Unit> get() {
    // Delegates on every call without caching.
    return provideDetails(module);
  }
}
