/*
 * Supplies a consideration stream for the edit-order ticket as a Flowable of optional
 * multi-currency amounts. It passes the MtfEditOrderStreams from its provider to the order ticket
 * module. get() resolves the streams and delegates to the static method, which refuses a null
 * Flowable.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.android.core.dealing.trade.MtfEditOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfOrderTicketModule_ProvideConsiderationStreamFactory implements Factory<Flowable<Optional<MultipleCurrencyAmount>>> {
  private final MtfOrderTicketModule module;

  /**
   * Typed to the edit-order streams, so the create-order streams cannot satisfy this dependency.
   */
  private final Provider<MtfEditOrderStreams> streamsProvider;

  public MtfOrderTicketModule_ProvideConsiderationStreamFactory(MtfOrderTicketModule module,
      Provider<MtfEditOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<Optional<MultipleCurrencyAmount>> get() {
    return provideConsiderationStream(module, streamsProvider.get());
  }

  public static Flowable<Optional<MultipleCurrencyAmount>> provideConsiderationStream(MtfOrderTicketModule instance,
      MtfEditOrderStreams streams) {
    // Only the Flowable reference is null-checked; empty amounts travel as empty Optionals inside
    // it.
    return Preconditions.checkNotNull(instance.provideConsiderationStream(streams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
