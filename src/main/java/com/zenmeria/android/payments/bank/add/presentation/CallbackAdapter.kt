/*
 * Adapts a plain Kotlin function to an RxJava Consumer, so it can be subscribed directly; the
 * function's return value is discarded.
 */
package com.zenmeria.android.payments.bank.add.presentation

import io.reactivex.functions.Consumer

internal class CallbackAdapter(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(response: Any?) {
        function(response)
    }
}
