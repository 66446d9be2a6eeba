/*
 * Builds MyAccountInfoFormatter instances from three providers, one per constructor argument.
 * get() asks every provider for a value on each call, so whether the DecimalFormat, locale
 * provider and margin provider are shared depends on how those providers are bound. create only
 * wraps the providers, while newInstance calls the package-private constructor directly, which is
 * why this class sits in the same package.
 */
package com.ig.legacy.myaccounts.model;

import com.ig.android.core.account.EquityMarginPctProvider;
import com.ig.android.core.base.locale.LocaleProvider;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class MyAccountInfoFormatter_Factory implements Factory<MyAccountInfoFormatter> {
  private final Provider<DecimalFormat> formatterProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<EquityMarginPctProvider> equityMarginPctProviderProvider;

  public MyAccountInfoFormatter_Factory(Provider<DecimalFormat> formatterProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<EquityMarginPctProvider> equityMarginPctProviderProvider) {
    this.formatterProvider = formatterProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.equityMarginPctProviderProvider = equityMarginPctProviderProvider;
  }

  @Override
  public MyAccountInfoFormatter get() {
    // Arguments are passed in constructor order: format first, then locale, then margin
    // percentage.
    return newInstance(formatterProvider.get(), localeProviderProvider.get(), equityMarginPctProviderProvider.get());
  }

  public static MyAccountInfoFormatter_Factory create(
      Provider<DecimalFormat> formatterProvider, Provider<LocaleProvider> localeProviderProvider,
      Provider<EquityMarginPctProvider> equityMarginPctProviderProvider) {
    return new MyAccountInfoFormatter_Factory(formatterProvider, localeProviderProvider, equityMarginPctProviderProvider);
  }

  public static MyAccountInfoFormatter newInstance(DecimalFormat formatter,
      LocaleProvider localeProvider, EquityMarginPctProvider equityMarginPctProvider) {
    return new MyAccountInfoFormatter(formatter, localeProvider, equityMarginPctProvider);
  }
}
