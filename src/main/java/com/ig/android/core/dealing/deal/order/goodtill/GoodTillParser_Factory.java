/*
 * Builds GoodTillParser instances for Dagger from a string resolver and a date format provider;
 * get resolves both providers at call time and hands them to newInstance, the only place here
 * where the constructor is invoked.
 */
package com.ig.android.core.dealing.deal.order.goodtill;

import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodTillParser_Factory implements Factory<GoodTillParser> {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<DateFormatProvider> dateFormatProvider;

  public GoodTillParser_Factory(Provider<StringResolver> resolverProvider,
      Provider<DateFormatProvider> dateFormatProvider) {
    this.resolverProvider = resolverProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public GoodTillParser get() {
    // Providers are read in constructor argument order, resolver first, on every get, and each
    // call builds a new parser.
    return newInstance(resolverProvider.get(), dateFormatProvider.get());
  }

  public static GoodTillParser_Factory create(Provider<StringResolver> resolverProvider,
      Provider<DateFormatProvider> dateFormatProvider) {
    return new GoodTillParser_Factory(resolverProvider, dateFormatProvider);
  }

  public static GoodTillParser newInstance(StringResolver resolver,
      DateFormatProvider dateFormatProvider) {
    return new GoodTillParser(resolver, dateFormatProvider);
  }
}
