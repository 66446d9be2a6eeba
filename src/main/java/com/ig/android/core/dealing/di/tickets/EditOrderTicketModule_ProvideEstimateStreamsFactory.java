/*
 * Derives EstimateStreams from EditOrderStreams through the module. get() resolves the edit-order
 * streams from their provider, then the static method passes them to the module and rejects a null
 * result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.EditOrderStreams;
import com.ig.android.core.dealing.trade.EstimateStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditOrderTicketModule_ProvideEstimateStreamsFactory implements Factory<EstimateStreams> {
  private final EditOrderTicketModule module;

  private final Provider<EditOrderStreams> streamsProvider;

  public EditOrderTicketModule_ProvideEstimateStreamsFactory(EditOrderTicketModule module,
      Provider<EditOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  public static EstimateStreams provideEstimateStreams(
      EditOrderTicketModule module, EditOrderStreams streams) {
    EstimateStreams provided = module.provideEstimateStreams(streams);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public EstimateStreams get() {
    // streamsProvider is resolved before the module call, so an exception from it surfaces here
    // and the module is never invoked.
    return provideEstimateStreams(module, streamsProvider.get());
  }
}
