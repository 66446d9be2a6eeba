package com.zenmeria.android.accounts.dashboard.presentation

import androidx.annotation.StringRes

/**
 * This interface holds method for displaying different states of the accounts dashboard.
 */
interface BalanceDashboardView {
  /**
   * Expands the [View] matching [R.id.dashboardValuesContainer] to its full height.
   */
  fun setValuesExpanded(animated: Boolean)

  /**
   * Sets [R.id.secondValue] text.
   */
  fun setSecondValue(value: String)

  /**
   * Sets [R.id.secondValueLabel] text [res].
   */
  fun setSecondValueLabel(@StringRes res: Int)

  /**
   * Shows `hide` action.
   */
  fun showHideAction()

  /**
   * Sets the PNL value to [R.id.dashboardPnlValue].
   */
  fun setPnlValue(value: String)

  /**
   * Shows `show` action.
   */
  fun showShowAction()

  /**
   * Sets first value held in [R.id.firstValue].
   */
  fun setFirstValue(value: String)

  /**
   * Shows or hides the [R.id.demoAccountIndicator].
   * @param visible Whether the indicator is shown.
   */
  fun setDemoIndicatorVisible(visible: Boolean)

  /**
   * Collapses the expandable part of the view.
   * @param animated If it should be animated.
   */
  fun setValuesVisible(animated: Boolean)

  /**
   * Sets the third value in [R.id.thirdValue].
   */
  fun setThirdValue(value: String)

  /**
   * Sets the account name text in [R.id.accountName].
   */
  fun setAccountName(name: String)

  /**
   * Sets the first value label text to [res].
   */
  fun setFirstValueLabel(@StringRes res: Int)

  /**
   * Sets the third value label text to [res].
   */
  fun setThirdValueLabel(@StringRes res: Int)
}
