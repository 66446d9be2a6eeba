/*
 * Derives TicketStreams from EditOrderStreams through the module. get() resolves the edit-order
 * streams from their provider, and the static method passes them to the module, rejecting a null
 * result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.EditOrderStreams;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditOrderTicketModule_ProvideTicketStreamsFactory implements Factory<TicketStreams> {
  private final EditOrderTicketModule module;

  /**
   * Same EditOrderStreams dependency as the edit-order estimate-streams factory; each factory
   * resolves it from its own provider on each get().
   */
  private final Provider<EditOrderStreams> streamsProvider;

  public EditOrderTicketModule_ProvideTicketStreamsFactory(EditOrderTicketModule module,
      Provider<EditOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  public static TicketStreams provideTicketStreams(
      EditOrderTicketModule module, EditOrderStreams streams) {
    TicketStreams provided = module.provideTicketStreams(streams);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public TicketStreams get() {
    return provideTicketStreams(module, streamsProvider.get());
  }
}
