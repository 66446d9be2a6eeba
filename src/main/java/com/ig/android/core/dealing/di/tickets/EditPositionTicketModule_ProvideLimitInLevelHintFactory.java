/*
 * Supplies the Flowable of String that the edit-position module returns as its limit-in-level
 * hint, given EditPositionStreams. get() resolves the streams from their provider, then the static
 * method calls the module and throws NullPointerException if the Flowable is null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.EditPositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class EditPositionTicketModule_ProvideLimitInLevelHintFactory implements Factory<Flowable<String>> {
  private final EditPositionTicketModule module;

  private final Provider<EditPositionStreams> streamsProvider;

  public EditPositionTicketModule_ProvideLimitInLevelHintFactory(EditPositionTicketModule module,
      Provider<EditPositionStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  public static Flowable<String> provideLimitInLevelHint(
      EditPositionTicketModule module, EditPositionStreams streams) {
    // Only the Flowable is null-checked; the strings it emits are not examined here.
    Flowable<String> provided = module.provideLimitInLevelHint(streams);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public Flowable<String> get() {
    return provideLimitInLevelHint(module, streamsProvider.get());
  }
}
