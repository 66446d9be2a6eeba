/*
 * Receives the commission section's visibility, label and formatted value from
 * CommissionPresenter.
 */
package com.ig.android.core.dealing.widget

interface CommissionView {
  fun setCommission(value: String)
  fun showCommissionSection()
  fun setCommissionLabel(value: String)
}
