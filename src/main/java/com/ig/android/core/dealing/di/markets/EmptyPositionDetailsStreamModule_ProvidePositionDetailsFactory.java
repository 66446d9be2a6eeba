/*
 * Provides the Flowable<? extends PositionDetails> from
 * EmptyPositionDetailsStreamModule.providePositionDetails, a provision that takes no dependencies.
 * get and the static helper both route through checkNotNull, so a null stream never reaches an
 * injection site.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.data.PositionDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

public final class EmptyPositionDetailsStreamModule_ProvidePositionDetailsFactory implements Factory<Flowable<? extends PositionDetails>> {
  private final EmptyPositionDetailsStreamModule module;

  public EmptyPositionDetailsStreamModule_ProvidePositionDetailsFactory(
      EmptyPositionDetailsStreamModule module) {
    this.module = module;
  }

  public static EmptyPositionDetailsStreamModule_ProvidePositionDetailsFactory create(
      EmptyPositionDetailsStreamModule module) {
    return new EmptyPositionDetailsStreamModule_ProvidePositionDetailsFactory(module);
  }

  /**
   * The wildcard element type lets the module return a Flowable of any PositionDetails subtype.
   */
  public static Flowable<? extends PositionDetails> providePositionDetails(
      EmptyPositionDetailsStreamModule instance) {
    return Preconditions.checkNotNull(instance.providePositionDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Flowable<? extends PositionDetails> get() {
    // No result is kept, so each get calls the module again.
    return providePositionDetails(module);
  }
}
