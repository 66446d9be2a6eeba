/*
 * Hides the soft keyboard when a finger lifts outside the currently focused view, but only if an
 * EditText had focus before the touch was dispatched.
 */
package com.ig.android.core.base

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.ig.core.android.commons.view.hideKeyboard

fun Activity.keyboardAwareDispatchTouchEvent(event: MotionEvent, previouslyFocusedView: View) {
    val currentlyFocusedView = this.currentFocus
    if (event.action == MotionEvent.ACTION_UP && previouslyFocusedView is EditText && currentlyFocusedView != null) {
        val location = IntArray(2).also {
            currentlyFocusedView.getLocationOnScreen(it)
        }

        // Maps the raw screen point into the view's parent coordinates, so rawX 500, left 40 and
        // on-screen x 140 give 400, which is then checked against left and right.
        val x = event.rawX + currentlyFocusedView.left - location[0]
        val y = event.rawY + currentlyFocusedView.top - location[1]

        if (x < currentlyFocusedView.left || x > currentlyFocusedView.right ||
                y < currentlyFocusedView.top || y > currentlyFocusedView.bottom) {
            hideKeyboard()
        }
    }
}
