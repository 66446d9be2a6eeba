/*
 * Extracts the DealRestrictionsStream from the MtfCreateOrderStreams by way of
 * MtfCreateOrderTicketModule.provideDealRestrictionsStream. get() resolves the streams on each
 * call, and the static method throws a NullPointerException if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.DealRestrictionsStream;
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideDealRestrictionsStreamFactory
    implements Factory<DealRestrictionsStream> {
  private final MtfCreateOrderTicketModule module;

  /**
   * A binding for MtfCreateOrderStreams is produced by MtfCreateOrderTicketModule from a
   * DealTicketBinder, as the streams factory in this package shows.
   */
  private final Provider<MtfCreateOrderStreams> streamsProvider;

  public MtfCreateOrderTicketModule_ProvideDealRestrictionsStreamFactory(
      MtfCreateOrderTicketModule module,
      Provider<MtfCreateOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public DealRestrictionsStream get() {
    return provideDealRestrictionsStream(module, streamsProvider.get());
  }

  public static DealRestrictionsStream provideDealRestrictionsStream(
      MtfCreateOrderTicketModule instance, MtfCreateOrderStreams streams) {
    return Preconditions.checkNotNull(
        instance.provideDealRestrictionsStream(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
