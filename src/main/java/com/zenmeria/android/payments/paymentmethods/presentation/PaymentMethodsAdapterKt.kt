/*
 * Dims a view to 60% opacity and turns it off when disabled, and restores it otherwise.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.view.View

fun View.applyDisabledAppearance(disabled: Boolean) {
  updateAppearance(this, disabled)
}

private fun updateAppearance(view: View, disabled: Boolean) {
  view.alpha = if (disabled) 0.6f else 1f
  // Disabling means the view ignores clicks even when a listener is set.
  view.isEnabled = !disabled
}
