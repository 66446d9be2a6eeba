/*
 * Maps each RxBinding after-text-change event to the watched view's current text as a plain
 * String.
 */
package com.ig.android.core.base

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.functions.Function

internal object AfterTextChangeMapper : Function<TextViewAfterTextChangeEvent, String> {
    override fun apply(event: TextViewAfterTextChangeEvent) = event.view().text.toString()
}
