/*
 * Fills an account card for this account type, setting the equity and margin captions from string
 * resources and showing the profit and available rows; other rows stay as the view has them.
 */
package com.ig.legacy.myaccounts.presentation.binder

import com.ig.core.android.commons.resources.StringResolver
import com.ig.legacy.R
import com.ig.legacy.myaccounts.presentation.AccountDetailsView
import com.ig.legacy.myaccounts.presentation.MyAccountsListCardBinder
import javax.inject.Inject

class MtfAccountCardBinder @Inject constructor(
  private val stringResolver: StringResolver
) : MyAccountsListCardBinder {

  override fun bind(view: AccountDetailsView) {
    // Only the caption text changes here; the equity row shows the turbo-value label.
    view.setAccountEquity(stringResolver.getString(R.string.turbo_value_with_colon))
    view.setAccountMargin(stringResolver.getString(R.string.account_value_colon))
    view.setAccountProfitVisible(true)
    view.setAccountAvailableVisible(true)
  }
}
