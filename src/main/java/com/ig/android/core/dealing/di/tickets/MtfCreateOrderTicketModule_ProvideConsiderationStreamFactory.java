/*
 * Provides the consideration stream, a Flowable of Optional MultipleCurrencyAmount. It passes the
 * MtfCreateOrderStreams from the provider to MtfCreateOrderTicketModule.provideConsiderationStream
 * on every get() call.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideConsiderationStreamFactory
    implements Factory<Flowable<Optional<MultipleCurrencyAmount>>> {
  private final MtfCreateOrderTicketModule module;

  /**
   * This is the same input the deal-restrictions and estimate-charges factories of
   * MtfCreateOrderTicketModule read from.
   */
  private final Provider<MtfCreateOrderStreams> streamsProvider;

  public MtfCreateOrderTicketModule_ProvideConsiderationStreamFactory(
      MtfCreateOrderTicketModule module,
      Provider<MtfCreateOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<Optional<MultipleCurrencyAmount>> get() {
    return provideConsiderationStream(module, streamsProvider.get());
  }

  /**
   * Only the Flowable itself is checked for null; emissions can still carry an empty Optional,
   * which this check never sees.
   */
  public static Flowable<Optional<MultipleCurrencyAmount>> provideConsiderationStream(
      MtfCreateOrderTicketModule instance, MtfCreateOrderStreams streams) {
    return Preconditions.checkNotNull(
        instance.provideConsiderationStream(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
