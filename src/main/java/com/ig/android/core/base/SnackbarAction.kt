/*
 * Label and click handler for a snackbar action; command receives the View.
 */
package com.ig.android.core.base

import android.view.View

data class SnackbarAction(val text: CharSequence, val command: (View) -> Unit)
