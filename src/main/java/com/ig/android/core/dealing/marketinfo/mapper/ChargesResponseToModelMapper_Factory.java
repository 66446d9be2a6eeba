/*
 * Creates ChargesResponseToModelMapper instances for Dagger, giving each a StringResolver and a
 * DecimalFormat taken from their providers when get() runs.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class ChargesResponseToModelMapper_Factory implements Factory<ChargesResponseToModelMapper> {
  private final Provider<StringResolver> resolverProvider;

  /**
   * DecimalFormat is mutable and not thread-safe, so whether mappers share one depends on how this
   * provider is bound; the factory itself requests a value on each get().
   */
  private final Provider<DecimalFormat> formatProvider;

  public ChargesResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider,
      Provider<DecimalFormat> formatProvider) {
    this.resolverProvider = resolverProvider;
    this.formatProvider = formatProvider;
  }

  @Override
  public ChargesResponseToModelMapper get() {
    return newInstance(resolverProvider.get(), formatProvider.get());
  }

  public static ChargesResponseToModelMapper_Factory create(Provider<StringResolver> resolverProvider,
      Provider<DecimalFormat> formatProvider) {
    return new ChargesResponseToModelMapper_Factory(resolverProvider, formatProvider);
  }

  /**
   * Arguments go to the constructor in resolver, format order.
   */
  public static ChargesResponseToModelMapper newInstance(StringResolver resolver, DecimalFormat format) {
    return new ChargesResponseToModelMapper(resolver, format);
  }
}
