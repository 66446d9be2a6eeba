/*
 * Supplies raw button touches and takes pressed-state changes.
 */
package com.ig.android.core.dealing.widget

import android.view.MotionEvent
import io.reactivex.Observable

interface LongClickableButtonView {
    fun buttonTouches(): Observable<MotionEvent>
    fun setPressed(pressed: Boolean)
}
