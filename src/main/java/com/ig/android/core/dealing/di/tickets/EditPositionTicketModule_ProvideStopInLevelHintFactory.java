/*
 * Turns an EditPositionStreams from the provider into the Flowable<String> stop-in-level hint by
 * delegating to EditPositionTicketModule.provideStopInLevelHint. get() fetches the streams on each
 * call and rejects a null Flowable with a NullPointerException that carries the message below.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.EditPositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class EditPositionTicketModule_ProvideStopInLevelHintFactory
    implements Factory<Flowable<String>> {
  private final EditPositionTicketModule module;

  private final Provider<EditPositionStreams> streamsProvider;

  public EditPositionTicketModule_ProvideStopInLevelHintFactory(
      EditPositionTicketModule module, Provider<EditPositionStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<String> get() {
    return provideStopInLevelHint(module, streamsProvider.get());
  }

  /**
   * get() and any caller that already has the streams both go through here, so the null check
   * applies either way.
   */
  public static Flowable<String> provideStopInLevelHint(
      EditPositionTicketModule instance, EditPositionStreams streams) {
    return Preconditions.checkNotNull(
        instance.provideStopInLevelHint(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
