/*
 * Creates IncrementalSlippageEditTextPresenter from MarketDealerStreams, the same dependency the
 * currency presenters take; get resolves it through the stored provider, and newInstance builds
 * from a value the caller already holds.
 */
package com.ig.android.core.dealing.widget.incremental;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncrementalSlippageEditTextPresenter_Factory
    implements Factory<IncrementalSlippageEditTextPresenter> {
  private final Provider<MarketDealerStreams> streamsProvider;

  public IncrementalSlippageEditTextPresenter_Factory(
      Provider<MarketDealerStreams> streamsProvider) {
    this.streamsProvider = streamsProvider;
  }

  public static IncrementalSlippageEditTextPresenter newInstance(MarketDealerStreams streams) {
    return new IncrementalSlippageEditTextPresenter(streams);
  }

  @Override
  public IncrementalSlippageEditTextPresenter get() {
    // Each call yields a new presenter over whatever streams the provider returns.
    return newInstance(streamsProvider.get());
  }
}
