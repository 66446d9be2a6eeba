/*
 * Exposes the edit-order ticket's charge estimates as an RxJava Observable of EstimateCharges,
 * produced by the order ticket module from MtfEditOrderStreams. get() fetches the streams and
 * delegates to the static method for the null check.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.MtfEditOrderStreams;
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MtfOrderTicketModule_ProvideEstimateChargesStreamsFactory implements Factory<Observable<EstimateCharges>> {
  private final MtfOrderTicketModule module;

  private final Provider<MtfEditOrderStreams> streamsProvider;

  public MtfOrderTicketModule_ProvideEstimateChargesStreamsFactory(MtfOrderTicketModule module,
      Provider<MtfEditOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Observable<EstimateCharges> get() {
    // This returns the Observable itself, and subscribing to it is left to the consumer.
    return provideEstimateChargesStreams(module, streamsProvider.get());
  }

  public static Observable<EstimateCharges> provideEstimateChargesStreams(MtfOrderTicketModule instance,
      MtfEditOrderStreams streams) {
    // Only the Observable reference is checked for null; values it later emits are not.
    return Preconditions.checkNotNull(instance.provideEstimateChargesStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
