/*
 * Adapts any CharSequence to its String form as an RxJava mapping function.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify

import io.reactivex.functions.Function

internal object CharSequenceToStringMapper : Function<CharSequence, String> {
    override fun apply(t: CharSequence) = t.toString()
}
