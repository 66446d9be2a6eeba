/*
 * Lets the presenter show a hint from a string resource, or hide it.
 */
package com.ig.android.core.dealing.deal.stoplimit

import androidx.annotation.StringRes

interface UnitHintView {

  fun showHint(@StringRes messageRes: Int)

  fun hide()

}
