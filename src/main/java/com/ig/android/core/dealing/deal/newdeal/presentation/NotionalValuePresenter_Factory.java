/*
 * Builds NotionalValuePresenter instances for Dagger from a DecimalFormat, a StringResolver and a
 * NotionalValueStream. get() resolves the three providers in constructor order and passes them to
 * newInstance, which calls the constructor.
 */
package com.ig.android.core.dealing.deal.newdeal.presentation;

import com.ig.android.core.dealing.trade.NotionalValueStream;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class NotionalValuePresenter_Factory implements Factory<NotionalValuePresenter> {
  /**
   * The DecimalFormat comes from the graph instead of being made here, so whatever format that
   * binding gives is what the presenter gets.
   */
  private final Provider<DecimalFormat> formatProvider;

  private final Provider<StringResolver> resolverProvider;

  private final Provider<NotionalValueStream> notionalValueStreamProvider;

  public NotionalValuePresenter_Factory(Provider<DecimalFormat> formatProvider,
      Provider<StringResolver> resolverProvider,
      Provider<NotionalValueStream> notionalValueStreamProvider) {
    this.formatProvider = formatProvider;
    this.resolverProvider = resolverProvider;
    this.notionalValueStreamProvider = notionalValueStreamProvider;
  }

  @Override
  public NotionalValuePresenter get() {
    // A new presenter is built on each call, but the format, resolver and stream it receives may
    // be shared if their providers are scoped.
    return newInstance(formatProvider.get(), resolverProvider.get(), notionalValueStreamProvider.get());
  }

  /**
   * This builds the presenter directly from values that are already resolved, for callers that do
   * not use providers.
   */
  public static NotionalValuePresenter newInstance(DecimalFormat format,
      StringResolver resolver, NotionalValueStream notionalValueStream) {
    return new NotionalValuePresenter(format, resolver, notionalValueStream);
  }
}
