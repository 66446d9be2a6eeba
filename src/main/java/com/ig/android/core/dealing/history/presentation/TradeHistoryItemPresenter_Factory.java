/*
 * Creates a TradeHistoryItemPresenter from a java.text.DecimalFormat supplied by the provider at
 * each get() call.
 */
package com.ig.android.core.dealing.history.presentation;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class TradeHistoryItemPresenter_Factory implements Factory<TradeHistoryItemPresenter> {
  private final Provider<DecimalFormat> formatProvider;

  public TradeHistoryItemPresenter_Factory(Provider<DecimalFormat> formatProvider) {
    this.formatProvider = formatProvider;
  }

  /**
   * DecimalFormat is mutable and not synchronised, so if the provider returns one shared instance,
   * every presenter built here uses that same formatter.
   */
  public static TradeHistoryItemPresenter newTradeHistoryItemPresenter(DecimalFormat format) {
    return new TradeHistoryItemPresenter(format);
  }

  @Override
  public TradeHistoryItemPresenter get() {
    return newTradeHistoryItemPresenter(formatProvider.get());
  }
}
