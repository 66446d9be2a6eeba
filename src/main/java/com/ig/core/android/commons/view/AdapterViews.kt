/*
 * Maps position -1 to 0 before selecting, so the first item is chosen.
 */
package com.ig.core.android.commons.view

import android.widget.AbsSpinner

inline fun AbsSpinner.safeSetSelection(position: Int, animate: Boolean) {
    setSelection(if(position == -1) 0 else position, animate)
}
