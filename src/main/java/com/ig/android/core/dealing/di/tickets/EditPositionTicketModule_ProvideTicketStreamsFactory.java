/*
 * Adapts the edit-position streams to the general TicketStreams type. get() pulls an
 * EditPositionStreams from its provider and passes it to
 * EditPositionTicketModule.provideTicketStreams, then checks the result for null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.EditPositionStreams;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPositionTicketModule_ProvideTicketStreamsFactory
    implements Factory<TicketStreams> {
  private final EditPositionTicketModule module;

  /**
   * The same EditPositionStreams type also feeds the stop-in-level hint factory, so both bindings
   * start from the edit-position streams.
   */
  private final Provider<EditPositionStreams> streamsProvider;

  public EditPositionTicketModule_ProvideTicketStreamsFactory(
      EditPositionTicketModule module, Provider<EditPositionStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public TicketStreams get() {
    return provideTicketStreams(module, streamsProvider.get());
  }

  public static TicketStreams provideTicketStreams(
      EditPositionTicketModule instance, EditPositionStreams streams) {
    return Preconditions.checkNotNull(
        instance.provideTicketStreams(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
