/*
 * Exposes the Flowable<Unit> from StandaloneAlertStreamsModule.provideDetails; Unit items carry no
 * data, so only the emissions themselves signal anything.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import kotlin.Unit;

/**
 * A {@link Factory} that provides {@link Flowable<Unit>}.*/
public final class StandaloneAlertStreamsModule_ProvideDetailsFactory implements Factory<Flowable<Unit>> {
  private final StandaloneAlertStreamsModule module;

  public StandaloneAlertStreamsModule_ProvideDetailsFactory(StandaloneAlertStreamsModule module) {
    this.module = module;
  }

  @Override
  public Flowable<Unit> get() {
    return provideDetails(module);
  }

  /**
   * Calls the module on each request and throws NullPointerException if the module returns null.
   */
  public static Flowable<Unit> provideDetails(StandaloneAlertStreamsModule instance) {
    Flowable<Unit> value = instance.provideDetails();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
