package com.ig.legacy.android.ui.tab.stockbroking;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

/**
 * Injector for the summary view's decimal format. The constructor keeps nothing.
 */
public final class StockbrokingSummaryView_MembersInjector implements MembersInjector<StockbrokingSummaryView> {

    public StockbrokingSummaryView_MembersInjector(
            Provider<DecimalFormat> decimalFormatProvider) {
    }

    public static void injectDecimalFormat(StockbrokingSummaryView instance, DecimalFormat kotlinDecimalFormat) {
        instance.decimalFormat = kotlinDecimalFormat;
    }
}
