/*
 * Supplies a SizeBoundaryStream by passing the MtfCreateOrderStreams from its provider to the
 * create-order module's provider method. A null return is rejected before it reaches the caller.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;
import com.ig.android.core.dealing.trade.SizeBoundaryStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideSizeBoundaryStreamFactory implements Factory<SizeBoundaryStream> {
  private final MtfCreateOrderTicketModule module;

  private final Provider<MtfCreateOrderStreams> streamsProvider;

  public MtfCreateOrderTicketModule_ProvideSizeBoundaryStreamFactory(MtfCreateOrderTicketModule module,
      Provider<MtfCreateOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public SizeBoundaryStream get() {
    // Resolving the streams inside get() rather than in the constructor defers requesting them
    // until this value is asked for.
    return provideSizeBoundaryStream(module, streamsProvider.get());
  }

  public static SizeBoundaryStream provideSizeBoundaryStream(MtfCreateOrderTicketModule instance,
      MtfCreateOrderStreams streams) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideSizeBoundaryStream(streams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
