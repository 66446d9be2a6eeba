package com.ig.android.core.app.navigation

import android.content.Intent

/**
 * Adds both after-login flags as extras and returns the same intent, so the call can be chained.
 */
internal fun Intent.afterLoginState(firstScreenAfterLogin: Boolean, fromCreateAccountForm: Boolean): Intent {
  putExtra("from_create_account_form", fromCreateAccountForm)
  putExtra("first_screen_after_login", firstScreenAfterLogin)
  return this
}
