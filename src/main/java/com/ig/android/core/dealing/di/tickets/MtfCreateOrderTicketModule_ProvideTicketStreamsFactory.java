/*
 * Satisfies requests for the general TicketStreams type in the create-order ticket by passing the
 * MtfCreateOrderStreams instance through the module's provider method. get() resolves that
 * instance on each call, and the static method null-checks the module's result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideTicketStreamsFactory implements Factory<TicketStreams> {
  private final MtfCreateOrderTicketModule module;

  private final Provider<MtfCreateOrderStreams> streamsProvider;

  public MtfCreateOrderTicketModule_ProvideTicketStreamsFactory(MtfCreateOrderTicketModule module,
      Provider<MtfCreateOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public TicketStreams get() {
    return provideTicketStreams(module, streamsProvider.get());
  }

  public static TicketStreams provideTicketStreams(MtfCreateOrderTicketModule instance,
      MtfCreateOrderStreams streams) {
    // Being static, this can be called with a module and streams already in hand, without building
    // this factory.
    return Preconditions.checkNotNull(instance.provideTicketStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
