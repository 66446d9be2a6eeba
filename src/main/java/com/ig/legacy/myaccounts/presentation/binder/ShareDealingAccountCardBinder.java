package com.ig.legacy.myaccounts.presentation.binder;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.ig.legacy.R;
import com.ig.legacy.myaccounts.presentation.AccountDetailsView;
import com.ig.legacy.myaccounts.presentation.MyAccountsListCardBinder;

import javax.inject.Inject;

/**
 * Sets the labels and visible fields of an {@link AccountDetailsView} for share dealing accounts.
 */
class ShareDealingAccountCardBinder implements MyAccountsListCardBinder {

    protected final Resources resources;

    @Inject
    ShareDealingAccountCardBinder(Resources resources) {
        this.resources = resources;
    }

    /**
     * Sets the labels and visible fields of an {@link AccountDetailsView}.
     *
     * @param viewModel the view
     */
    @Override
    public void bind(@NonNull AccountDetailsView viewModel) {
        viewModel.setAccountFunds(resources.getString(R.string.my_account_value));
        viewModel.setAccountAvailable(resources.getString(R.string.funds_with_colon));
        viewModel.setAccountEquity(resources.getString(R.string.my_account_open_positions));
        viewModel.setAccountMargin(resources.getString(R.string.my_account_book_cost));
        bindOptionalFields(viewModel);
    }

    /**
     * Hook for subclasses. The default shows the profit and available fields, and
     * InvestmentAccountCardBinder overrides it to do nothing.
     */
    protected void bindOptionalFields(@NonNull AccountDetailsView viewModel) {
        viewModel.setAccountProfitVisible(true);
        viewModel.setAccountAvailableVisible(true);
    }
}
