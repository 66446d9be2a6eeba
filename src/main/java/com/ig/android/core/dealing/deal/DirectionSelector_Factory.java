/*
 * Creates DirectionSelector objects from a Single<Boolean>. get() resolves that Single on each
 * call and passes it to newInstance, and create() wraps a Provider in a new factory.
 */
package com.ig.android.core.dealing.deal;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class DirectionSelector_Factory implements Factory<DirectionSelector> {
  /**
   * The meaning of the Boolean is set by DirectionSelector and the binding. This factory only
   * forwards the Single and never subscribes to it.
   */
  private final Provider<Single<Boolean>> selectionSingleProvider;

  public DirectionSelector_Factory(Provider<Single<Boolean>> selectionSingleProvider) {
    this.selectionSingleProvider = selectionSingleProvider;
  }

  @Override
  public DirectionSelector get() {
    return newInstance(selectionSingleProvider.get());
  }

  public static DirectionSelector_Factory create(Provider<Single<Boolean>> selectionSingleProvider) {
    return new DirectionSelector_Factory(selectionSingleProvider);
  }

  public static DirectionSelector newInstance(Single<Boolean> selectionSingle) {
    return new DirectionSelector(selectionSingle);
  }
}
