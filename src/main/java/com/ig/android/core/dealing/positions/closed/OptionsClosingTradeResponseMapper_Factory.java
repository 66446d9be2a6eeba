/*
 * Builds OptionsClosingTradeResponseMapper from the formatting helpers it needs: a display-period
 * formatter, a DecimalFormat, a size formatter and a date-format provider. After create stores the
 * providers, each get resolves all four and delegates to newInstance. newInstance can also be
 * called directly with ready objects.
 */
package com.ig.android.core.dealing.positions.closed;

import com.ig.android.core.base.format.DisplayPeriodFormatter;
import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.android.core.dealing.deal.order.edit.SizeFormatter;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class OptionsClosingTradeResponseMapper_Factory
    implements Factory<OptionsClosingTradeResponseMapper> {
  private final Provider<DisplayPeriodFormatter> displayPeriodFormatterProvider;

  /**
   * java.text.DecimalFormat is mutable and not synchronized, so if this binding is shared, the
   * mappers built here share one formatter instance, including its pattern and symbols.
   */
  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<SizeFormatter> sizeFormatterProvider;

  private final Provider<DateFormatProvider> dateFormatProvider;

  public OptionsClosingTradeResponseMapper_Factory(
      Provider<DisplayPeriodFormatter> displayPeriodFormatterProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<SizeFormatter> sizeFormatterProvider,
      Provider<DateFormatProvider> dateFormatProvider) {
    this.displayPeriodFormatterProvider = displayPeriodFormatterProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.sizeFormatterProvider = sizeFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public OptionsClosingTradeResponseMapper get() {
    // Every call resolves the providers again, so each mapper returned may get a different
    // DecimalFormat unless the binding for it is scoped.
    return newInstance(
        displayPeriodFormatterProvider.get(),
        decimalFormatProvider.get(),
        sizeFormatterProvider.get(),
        dateFormatProvider.get());
  }

  public static OptionsClosingTradeResponseMapper_Factory create(
      Provider<DisplayPeriodFormatter> displayPeriodFormatterProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<SizeFormatter> sizeFormatterProvider,
      Provider<DateFormatProvider> dateFormatProvider) {
    return new OptionsClosingTradeResponseMapper_Factory(
        displayPeriodFormatterProvider,
        decimalFormatProvider,
        sizeFormatterProvider,
        dateFormatProvider);
  }

  public static OptionsClosingTradeResponseMapper newInstance(
      DisplayPeriodFormatter displayPeriodFormatter,
      DecimalFormat decimalFormat,
      SizeFormatter sizeFormatter,
      DateFormatProvider dateFormatProvider) {
    return new OptionsClosingTradeResponseMapper(
        displayPeriodFormatter, decimalFormat, sizeFormatter, dateFormatProvider);
  }
}
