/*
 * Creates CurrenciesPerLotFormatter objects from a NumberFormatter and a StringResolver. get()
 * resolves both Providers and delegates to newInstance. create() wraps Providers into a new
 * factory, and newInstance() builds the formatter directly when the values are already at hand.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.base.NumberFormatter;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrenciesPerLotFormatter_Factory implements Factory<CurrenciesPerLotFormatter> {
  private final Provider<NumberFormatter> numberFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public CurrenciesPerLotFormatter_Factory(Provider<NumberFormatter> numberFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.numberFormatterProvider = numberFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public CurrenciesPerLotFormatter get() {
    // The number formatter is resolved before the string resolver. Every call produces a new
    // formatter object, and none is cached.
    return newInstance(numberFormatterProvider.get(), stringResolverProvider.get());
  }

  public static CurrenciesPerLotFormatter_Factory create(
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new CurrenciesPerLotFormatter_Factory(numberFormatterProvider, stringResolverProvider);
  }

  public static CurrenciesPerLotFormatter newInstance(NumberFormatter numberFormatter,
      StringResolver stringResolver) {
    return new CurrenciesPerLotFormatter(numberFormatter, stringResolver);
  }
}
