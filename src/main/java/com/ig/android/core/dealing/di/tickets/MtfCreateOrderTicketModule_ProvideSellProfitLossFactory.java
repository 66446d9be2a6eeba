/*
 * Exposes the create-order module's sell profit/loss stream, a Flowable of optional multi-currency
 * amounts, built from the shared MtfCreateOrderStreams. get() obtains the streams object and
 * delegates to the static method, which guards against a null Flowable.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideSellProfitLossFactory implements Factory<Flowable<Optional<MultipleCurrencyAmount>>> {
  private final MtfCreateOrderTicketModule module;

  private final Provider<MtfCreateOrderStreams> streamsProvider;

  public MtfCreateOrderTicketModule_ProvideSellProfitLossFactory(MtfCreateOrderTicketModule module,
      Provider<MtfCreateOrderStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<Optional<MultipleCurrencyAmount>> get() {
    // An absent amount is expressed through the Optional inside the stream, and only a null
    // Flowable itself is rejected by the check below.
    return provideSellProfitLoss(module, streamsProvider.get());
  }

  public static Flowable<Optional<MultipleCurrencyAmount>> provideSellProfitLoss(MtfCreateOrderTicketModule instance,
      MtfCreateOrderStreams streams) {
    // Being static, this can be called with a module and streams already in hand, without any
    // Provider.
    return Preconditions.checkNotNull(instance.provideSellProfitLoss(streams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
