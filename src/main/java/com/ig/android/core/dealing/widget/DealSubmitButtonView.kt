/*
 * The single hook through which the presenter marks the submit button valid or not.
 */
package com.ig.android.core.dealing.widget

interface DealSubmitButtonView {
  fun setSubmitEnabled(enabled: Boolean)
}
