/*
 * Contract for a stepper text field with text, plus and minus streams, a length limit, button
 * enabling and value setting.
 */
package com.ig.android.core.dealing.widget.incremental

import io.reactivex.Observable

interface IncrementalView {
    fun textChanges(): Observable<CharSequence>
    fun increments(): Observable<String>
    fun decrements(): Observable<String>
    fun getMaxLength(): Int
    fun setMinusButtonEnabled(enabled: Boolean)
    fun setPlusButtonEnabled(enabled: Boolean)
    fun setValue(newValue: String)
}
