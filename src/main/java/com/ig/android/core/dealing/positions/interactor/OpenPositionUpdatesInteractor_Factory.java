/*
 * Creates OpenPositionUpdatesInteractor from the position-list-type provider and the positions
 * list provider. get resolves both Provider fields on every call and passes the results to
 * newInstance, which calls the constructor with the list-type source first.
 */
package com.ig.android.core.dealing.positions.interactor;

import com.ig.android.core.dealing.positions.PositionListTypeProvider;
import com.ig.android.core.dealing.trade.PositionsListProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenPositionUpdatesInteractor_Factory
    implements Factory<OpenPositionUpdatesInteractor> {
  private final Provider<PositionListTypeProvider> positionListTypeProvider;

  private final Provider<PositionsListProvider> positionsListProvider;

  public OpenPositionUpdatesInteractor_Factory(
      Provider<PositionListTypeProvider> positionListTypeProvider,
      Provider<PositionsListProvider> positionsListProvider) {
    this.positionListTypeProvider = positionListTypeProvider;
    this.positionsListProvider = positionsListProvider;
  }

  @Override
  public OpenPositionUpdatesInteractor get() {
    // Both providers are read per call, so separate interactors share these sources only when the
    // bindings are scoped.
    return newInstance(positionListTypeProvider.get(), positionsListProvider.get());
  }

  public static OpenPositionUpdatesInteractor newInstance(
      PositionListTypeProvider positionListTypeProvider, PositionsListProvider positionsListProvider) {
    return new OpenPositionUpdatesInteractor(positionListTypeProvider, positionsListProvider);
  }
}
