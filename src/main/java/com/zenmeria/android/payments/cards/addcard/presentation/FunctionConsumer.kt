/*
 * Adapts a Kotlin lambda to an RxJava Consumer, calling it on each item and dropping its result.
 */
package com.zenmeria.android.payments.cards.addcard.presentation

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Any?) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
