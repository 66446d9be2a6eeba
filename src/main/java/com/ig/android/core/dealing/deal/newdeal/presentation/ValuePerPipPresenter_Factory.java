/*
 * Builds ValuePerPipPresenter instances for Dagger from a DecimalFormat, a StringResolver and a
 * ValuePerPipStream. It follows the same path as the notional value presenter binding: get()
 * resolves the providers and newInstance calls the constructor.
 */
package com.ig.android.core.dealing.deal.newdeal.presentation;

import com.ig.android.core.dealing.trade.ValuePerPipStream;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class ValuePerPipPresenter_Factory implements Factory<ValuePerPipPresenter> {
  /**
   * The format is taken from the graph, so the presenter gets whatever DecimalFormat that binding
   * supplies.
   */
  private final Provider<DecimalFormat> formatProvider;

  private final Provider<StringResolver> resolverProvider;

  private final Provider<ValuePerPipStream> valuePerPipStreamProvider;

  public ValuePerPipPresenter_Factory(Provider<DecimalFormat> formatProvider,
      Provider<StringResolver> resolverProvider,
      Provider<ValuePerPipStream> valuePerPipStreamProvider) {
    this.formatProvider = formatProvider;
    this.resolverProvider = resolverProvider;
    this.valuePerPipStreamProvider = valuePerPipStreamProvider;
  }

  @Override
  public ValuePerPipPresenter get() {
    // The providers are resolved in constructor order, and each call returns a new presenter.
    return newInstance(formatProvider.get(), resolverProvider.get(), valuePerPipStreamProvider.get());
  }

  /**
   * This builds the presenter directly when the format, resolver and stream are already in hand.
   */
  public static ValuePerPipPresenter newInstance(DecimalFormat format,
      StringResolver resolver, ValuePerPipStream valuePerPipStream) {
    return new ValuePerPipPresenter(format, resolver, valuePerPipStream);
  }
}
