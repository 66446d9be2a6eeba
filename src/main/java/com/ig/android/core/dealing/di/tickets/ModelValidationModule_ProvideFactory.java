/*
 * Builds the Observable<ModelValidationStatus> from the ticket's TicketStreams by handing them to
 * ModelValidationModule.provide. get() resolves the streams on every call, and a null result is
 * rejected with a NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ModelValidationModule_ProvideFactory
    implements Factory<Observable<ModelValidationStatus>> {
  private final ModelValidationModule module;

  /**
   * This depends on TicketStreams as a type, so any binding of it, such as the one
   * EditPositionTicketModule exposes, can feed validation.
   */
  private final Provider<TicketStreams> streamsProvider;

  public ModelValidationModule_ProvideFactory(
      ModelValidationModule module, Provider<TicketStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Observable<ModelValidationStatus> get() {
    return provide(module, streamsProvider.get());
  }

  public static Observable<ModelValidationStatus> provide(
      ModelValidationModule instance, TicketStreams streams) {
    return Preconditions.checkNotNull(
        instance.provide(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
