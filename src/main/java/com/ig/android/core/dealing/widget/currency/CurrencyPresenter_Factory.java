/*
 * Builds CurrencyPresenter from two dependencies, market dealer streams and deal preference
 * storage, each fetched from its own provider. newInstance takes them in the same order as the
 * presenter's constructor, so get only has to resolve both and pass them through.
 */
package com.ig.android.core.dealing.widget.currency;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyPresenter_Factory implements Factory<CurrencyPresenter> {
  private final Provider<MarketDealerStreams> streamsProvider;
  private final Provider<DealPreferencesStorage> storageProvider;

  public CurrencyPresenter_Factory(
      Provider<MarketDealerStreams> streamsProvider,
      Provider<DealPreferencesStorage> storageProvider) {
    this.streamsProvider = streamsProvider;
    this.storageProvider = storageProvider;
  }

  public static CurrencyPresenter newInstance(
      MarketDealerStreams streams, DealPreferencesStorage storage) {
    return new CurrencyPresenter(streams, storage);
  }

  @Override
  public CurrencyPresenter get() {
    // The providers are queried left to right, streams first and then storage, and a new presenter
    // results from each call.
    return newInstance(streamsProvider.get(), storageProvider.get());
  }
}
