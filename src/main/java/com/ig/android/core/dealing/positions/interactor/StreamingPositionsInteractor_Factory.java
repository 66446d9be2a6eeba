/*
 * Builds StreamingPositionsInteractor from the positions list provider, a network connection
 * observer and the position-list-type provider. create wraps the three providers in a factory, get
 * resolves them and passes the values to newInstance, and newInstance calls the constructor with
 * the positions list first, then the observer, then the list-type source. This argument order
 * differs from the one used for OpenPositionUpdatesInteractor, where the list-type source comes
 * first, so each factory has to stay matched to its own constructor.
 */
package com.ig.android.core.dealing.positions.interactor;

import com.ig.android.core.dealing.positions.PositionListTypeProvider;
import com.ig.android.core.dealing.trade.PositionsListProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamingPositionsInteractor_Factory
    implements Factory<StreamingPositionsInteractor> {
  private final Provider<PositionsListProvider> positionsListProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserver;

  private final Provider<PositionListTypeProvider> positionListTypeProvider;

  public StreamingPositionsInteractor_Factory(
      Provider<PositionsListProvider> positionsListProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserver,
      Provider<PositionListTypeProvider> positionListTypeProvider) {
    this.positionsListProvider = positionsListProvider;
    this.networkConnectionObserver = networkConnectionObserver;
    this.positionListTypeProvider = positionListTypeProvider;
  }

  @Override
  public StreamingPositionsInteractor get() {
    // No provider is resolved before get runs, so a graph that builds this factory does no
    // dependency work until an interactor is requested.
    return newInstance(
        positionsListProvider.get(),
        networkConnectionObserver.get(),
        positionListTypeProvider.get());
  }

  public static StreamingPositionsInteractor_Factory create(
      Provider<PositionsListProvider> positionsListProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserver,
      Provider<PositionListTypeProvider> positionListTypeProvider) {
    return new StreamingPositionsInteractor_Factory(
        positionsListProvider, networkConnectionObserver, positionListTypeProvider);
  }

  public static StreamingPositionsInteractor newInstance(
      PositionsListProvider positionsListProvider,
      NetworkConnectionObserver networkConnectionObserver,
      PositionListTypeProvider positionListTypeProvider) {
    return new StreamingPositionsInteractor(
        positionsListProvider, networkConnectionObserver, positionListTypeProvider);
  }
}
