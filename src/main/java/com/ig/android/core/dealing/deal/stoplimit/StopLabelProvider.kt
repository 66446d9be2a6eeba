/*
 * Supplies a stream of string resource ids used to label the stop field.
 */
package com.ig.android.core.dealing.deal.stoplimit

import io.reactivex.Observable

interface StopLabelProvider {
    fun observeLabelIds(): Observable<Int>
}
