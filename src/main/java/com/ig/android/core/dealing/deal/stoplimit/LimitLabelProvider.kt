/*
 * Supplies the label for the limit field as a stream of integer ids.
 */
package com.ig.android.core.dealing.deal.stoplimit

import io.reactivex.Observable

interface LimitLabelProvider {
    fun getLabelIds(): Observable<Int>
}
