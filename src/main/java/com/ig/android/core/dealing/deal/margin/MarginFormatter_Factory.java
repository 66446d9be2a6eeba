/*
 * Supplies MarginFormatter instances by reading the three stored providers on every get call and
 * passing their values straight to newInstance.
 */
package com.ig.android.core.dealing.deal.margin;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class MarginFormatter_Factory implements Factory<MarginFormatter> {
  private final Provider<StringResolver> stringResolver;

  private final Provider<DecimalFormat> decimalFormat;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public MarginFormatter_Factory(
      Provider<StringResolver> stringResolver,
      Provider<DecimalFormat> decimalFormat,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.stringResolver = stringResolver;
    this.decimalFormat = decimalFormat;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public MarginFormatter get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order; a
    // provider that throws stops the call before the later ones are asked.
    return newInstance(stringResolver.get(), decimalFormat.get(), accountInfoProvider.get());
  }

  /**
   * Static and provider-free, so a caller that already holds the three dependencies can build a
   * MarginFormatter in the constructor's argument order.
   */
  public static MarginFormatter newInstance(
      StringResolver stringResolver,
      DecimalFormat decimalFormat,
      DealingAccountInfoProvider accountInfoProvider) {
    return new MarginFormatter(stringResolver, decimalFormat, accountInfoProvider);
  }
}
