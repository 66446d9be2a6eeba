package com.ig.core.android.commons.view

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from the focused view, or from the window when nothing holds focus.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.hideSoftKeyboard() = hideKeyboard()
