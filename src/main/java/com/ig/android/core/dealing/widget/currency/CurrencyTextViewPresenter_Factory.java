/*
 * Produces CurrencyTextViewPresenter objects from MarketDealerStreams alone; unlike the
 * CurrencyPresenter factory beside it, no preference storage is involved.
 */
package com.ig.android.core.dealing.widget.currency;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyTextViewPresenter_Factory implements Factory<CurrencyTextViewPresenter> {
  private final Provider<MarketDealerStreams> streamsProvider;

  public CurrencyTextViewPresenter_Factory(Provider<MarketDealerStreams> streamsProvider) {
    this.streamsProvider = streamsProvider;
  }

  public static CurrencyTextViewPresenter newInstance(MarketDealerStreams streams) {
    return new CurrencyTextViewPresenter(streams);
  }

  @Override
  public CurrencyTextViewPresenter get() {
    // Resolves the streams afresh on every call before constructing.
    return newInstance(streamsProvider.get());
  }
}
