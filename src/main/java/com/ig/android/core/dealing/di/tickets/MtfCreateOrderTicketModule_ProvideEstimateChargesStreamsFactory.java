/*
 * Takes the Observable<EstimateCharges> out of MtfCreateOrderStreams through
 * MtfCreateOrderTicketModule.provideEstimateChargesStreams, fetching the streams from the provider
 * on every get() call.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideEstimateChargesStreamsFactory
    implements Factory<Observable<EstimateCharges>> {
  private final MtfCreateOrderTicketModule module;

  /**
   * This is resolved inside get() rather than in the constructor, so the MTF streams are not
   * requested until estimate charges are.
   */
  private final Provider<MtfCreateOrderStreams> streamsProvider;

  public MtfCreateOrderTicketModule_ProvideEstimateChargesStreamsFactory(
      MtfCreateOrderTicketModule module,
      Provider<MtfCreateOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Observable<EstimateCharges> get() {
    return provideEstimateChargesStreams(module, streamsProvider.get());
  }

  /**
   * Direct callers that already hold the streams can use this without the provider; a null
   * Observable from the module throws a NullPointerException with the message below.
   */
  public static Observable<EstimateCharges> provideEstimateChargesStreams(
      MtfCreateOrderTicketModule instance, MtfCreateOrderStreams streams) {
    return Preconditions.checkNotNull(
        instance.provideEstimateChargesStreams(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
