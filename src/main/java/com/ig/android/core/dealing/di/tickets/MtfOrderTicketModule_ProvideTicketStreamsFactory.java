/*
 * Satisfies requests for the general TicketStreams type in the edit-order ticket by passing
 * MtfEditOrderStreams to the order ticket module. get() resolves the streams per call, and the
 * static method throws a NullPointerException if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.MtfEditOrderStreams;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfOrderTicketModule_ProvideTicketStreamsFactory implements Factory<TicketStreams> {
  private final MtfOrderTicketModule module;

  private final Provider<MtfEditOrderStreams> streamsProvider;

  public MtfOrderTicketModule_ProvideTicketStreamsFactory(MtfOrderTicketModule module,
      Provider<MtfEditOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public TicketStreams get() {
    // Whether this returns a shared or new streams object is decided by the provider's binding,
    // not here.
    return provideTicketStreams(module, streamsProvider.get());
  }

  public static TicketStreams provideTicketStreams(MtfOrderTicketModule instance,
      MtfEditOrderStreams streams) {
    return Preconditions.checkNotNull(instance.provideTicketStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
