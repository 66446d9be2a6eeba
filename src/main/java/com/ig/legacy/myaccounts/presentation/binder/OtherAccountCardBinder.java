/*
 * Fills in the labels and visibility of an account details view for any account type not claimed
 * by the investment, share dealing, options or MTF binders.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.legacy.R;
import com.ig.legacy.myaccounts.presentation.AccountDetailsView;
import com.ig.legacy.myaccounts.presentation.MyAccountsListCardBinder;

import javax.inject.Inject;

/**
 * Sets the labels and visible fields of an {@link AccountDetailsView} for other account types.
 */
class OtherAccountCardBinder implements MyAccountsListCardBinder {

    private final Resources resources;
    private final LocaleProvider localeProvider;

    @Inject
    OtherAccountCardBinder(Resources resources, LocaleProvider localeProvider) {
        this.resources = resources;
        this.localeProvider = localeProvider;
    }

    /**
     * Sets the labels and visible fields of an {@link AccountDetailsView}.
     *
     * @param viewModel the view
     */
    @Override
    public void bind(@NonNull AccountDetailsView viewModel) {
        // Only label text and visibility flags are set, all label text coming from string
        // resources.
        viewModel.setAccountFunds(resources.getString(R.string.funds_with_colon));
        viewModel.setAccountAvailable(resources.getString(R.string.available_with_colon));
        // All three optional rows (equity percentage, profit and available) are switched on here,
        // whereas the investment binder leaves visibility as it finds it.
        viewModel.setAccountEquityPctVisible(true);
        viewModel.setAccountProfitVisible(true);
        viewModel.setAccountAvailableVisible(true);
        viewModel.setAccountEquity(resources.getString(R.string.equity_with_colon));
        viewModel.setAccountMargin(resources.getString(R.string.margin_with_colon));
        // Japanese locales get the equity-margin percentage label and every other locale gets the
        // equity-used label. The choice is made on each bind call from the LocaleProvider's
        // current answer.
        viewModel.setAccountEquityPctLabel(localeProvider.isJapanese()
                ? resources.getString(R.string.equity_margin_pct_with_colon)
                : resources.getString(R.string.equity_used_with_colon));
    }
}
