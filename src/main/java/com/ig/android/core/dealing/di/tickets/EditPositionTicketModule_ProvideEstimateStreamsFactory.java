/*
 * Derives EstimateStreams from EditPositionStreams through the edit-position module. get()
 * resolves the streams from their provider, and the static method passes them to the module and
 * rejects a null result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.EditPositionStreams;
import com.ig.android.core.dealing.trade.EstimateStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPositionTicketModule_ProvideEstimateStreamsFactory implements Factory<EstimateStreams> {
  private final EditPositionTicketModule module;

  private final Provider<EditPositionStreams> streamsProvider;

  public EditPositionTicketModule_ProvideEstimateStreamsFactory(EditPositionTicketModule module,
      Provider<EditPositionStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  /**
   * Static form that takes already-resolved EditPositionStreams, so a caller can bypass
   * streamsProvider and the factory instance.
   */
  public static EstimateStreams provideEstimateStreams(
      EditPositionTicketModule module, EditPositionStreams streams) {
    EstimateStreams provided = module.provideEstimateStreams(streams);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public EstimateStreams get() {
    // Resolving streamsProvider first means a failure there stops the call before the module is
    // reached.
    return provideEstimateStreams(module, streamsProvider.get());
  }
}
