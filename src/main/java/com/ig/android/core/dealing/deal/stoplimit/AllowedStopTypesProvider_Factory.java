/*
 * Assembles an AllowedStopTypesProvider from market dealer streams, a DealType and an Observable
 * of supported stop type lists. get() reads the three providers in field order and hands the
 * results to newInstance, which forwards them unchanged to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.di.tickets.DealType;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public final class AllowedStopTypesProvider_Factory implements Factory<AllowedStopTypesProvider> {
  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<DealType> typeProvider;

  /**
   * Supplies the stream itself, not a list: nothing here subscribes, so the provider receives the
   * Observable before it has emitted any value.
   */
  private final Provider<Observable<List<SupportedStopType>>> supportedTypesProvider;

  public AllowedStopTypesProvider_Factory(
      Provider<MarketDealerStreams> streamsProvider,
      Provider<DealType> typeProvider,
      Provider<Observable<List<SupportedStopType>>> supportedTypesProvider) {
    this.streamsProvider = streamsProvider;
    this.typeProvider = typeProvider;
    this.supportedTypesProvider = supportedTypesProvider;
  }

  @Override
  public AllowedStopTypesProvider get() {
    // The argument order must match the constructor's (streams, type, supported types), because
    // the three values have distinct types that are checked at compile time.
    return newInstance(streamsProvider.get(), typeProvider.get(), supportedTypesProvider.get());
  }

  public static AllowedStopTypesProvider newInstance(
      MarketDealerStreams streams,
      DealType type,
      Observable<List<SupportedStopType>> supportedTypes) {
    return new AllowedStopTypesProvider(streams, type, supportedTypes);
  }
}
