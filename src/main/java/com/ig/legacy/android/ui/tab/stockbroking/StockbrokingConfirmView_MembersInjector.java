/*
 * Dagger members injector that assigns StockbrokingConfirmView's package-visible decimalFormat
 * field. injectMembers asks the provider for a value on each call, and the static helper lets a
 * component assign a given instance directly.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class StockbrokingConfirmView_MembersInjector implements MembersInjector<com.ig.legacy.android.ui.tab.stockbroking.StockbrokingConfirmView> {
  private final Provider<DecimalFormat> decimalFormatProvider;

  public StockbrokingConfirmView_MembersInjector(Provider<DecimalFormat> decimalFormatProvider) {
    this.decimalFormatProvider = decimalFormatProvider;
  }

  @Override
  public void injectMembers(com.ig.legacy.android.ui.tab.stockbroking.StockbrokingConfirmView instance) {
    injectDecimalFormat(instance, decimalFormatProvider.get());
  }

  public static void injectDecimalFormat(com.ig.legacy.android.ui.tab.stockbroking.StockbrokingConfirmView instance,
      DecimalFormat decimalFormat) {
    // This same-package assignment requires the field to stay non-private.
    instance.decimalFormat = decimalFormat;
  }
}
