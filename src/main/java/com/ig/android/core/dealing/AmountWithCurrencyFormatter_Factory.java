/*
 * Creates an AmountWithCurrencyFormatter from a DecimalFormat that it takes from its provider on
 * each get call. newInstance builds one straight from a format the caller already holds.
 */
package com.ig.android.core.dealing;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class AmountWithCurrencyFormatter_Factory implements Factory<AmountWithCurrencyFormatter> {
  private final Provider<DecimalFormat> formatProvider;

  public AmountWithCurrencyFormatter_Factory(Provider<DecimalFormat> formatProvider) {
    this.formatProvider = formatProvider;
  }

  @Override
  public AmountWithCurrencyFormatter get() {
    return newInstance(formatProvider.get());
  }

  public static AmountWithCurrencyFormatter newInstance(DecimalFormat format) {
    return new AmountWithCurrencyFormatter(format);
  }
}
