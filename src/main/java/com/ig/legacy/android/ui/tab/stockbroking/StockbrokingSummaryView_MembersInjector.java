/*
 * Dagger members injector that sets the single injected DecimalFormat field of a
 * StockbrokingSummaryView from its provider.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class StockbrokingSummaryView_MembersInjector implements MembersInjector<StockbrokingSummaryView> {
  private final Provider<DecimalFormat> decimalFormatProvider;



    public StockbrokingSummaryView_MembersInjector(Provider<DecimalFormat> decimalFormatProvider) {
    this.decimalFormatProvider = decimalFormatProvider;
  }

  public static MembersInjector<StockbrokingSummaryView> create(Provider<DecimalFormat> decimalFormatProvider) {
    return new StockbrokingSummaryView_MembersInjector(decimalFormatProvider);
  }

  /**
   * Calls get once per injected view and assigns the result with no null check, through a static
   * setter that can also be used without an injector instance.
   */
  @Override
  public void injectMembers(StockbrokingSummaryView instance) {
    injectDecimalFormat(instance, decimalFormatProvider.get());
  }

    public static void injectDecimalFormat(StockbrokingSummaryView instance, DecimalFormat kotlinDecimalFormat) {
        instance.decimalFormat = kotlinDecimalFormat;
    }
}
