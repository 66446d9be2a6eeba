package com.zenmeria.android.payments.paypal.deposit

import io.reactivex.functions.Consumer

/**
 * A [Consumer] implementation that delegates the call to a function.
 */
private class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    /**
     * Forwards each emitted item unchanged to the wrapped function.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }
}
