/*
 * Fills an account card for this account type through Android Resources: the funds and equity rows
 * get the cash and account-value captions, and the bought-option, sold-option and profit rows are
 * shown.
 */
package com.ig.legacy.myaccounts.presentation.binder

import android.content.res.Resources
import com.ig.legacy.R
import com.ig.legacy.myaccounts.presentation.AccountDetailsView
import com.ig.legacy.myaccounts.presentation.MyAccountsListCardBinder
import javax.inject.Inject

class OptionsAccountCardBinder @Inject constructor(
  private val resources: Resources
) : MyAccountsListCardBinder {

  override fun bind(view: AccountDetailsView) {
    view.setAccountFunds(resources.getString(R.string.cash_with_colon))
    view.setAccountEquity(resources.getString(R.string.account_value_colon))
    view.setBoughtOptionVisible(true)
    view.setSoldOptionVisible(true)
    view.setAccountProfitVisible(true)
  }
}
