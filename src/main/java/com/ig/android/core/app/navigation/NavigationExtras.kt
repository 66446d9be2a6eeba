/*
 * Marks an intent with a drawer-attach extra and returns the same intent for chaining.
 */
package com.ig.android.core.app.navigation

import android.content.Intent

fun Intent.addNavigationExtras(): Intent {
  putExtra("extraAttachDrawer", true)
  return this
}
