package com.ig.android.core.commons.request

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
private class Function1InvokingConsumer(
         private val function: Function1<Any?, Any?>
) : Consumer<Any?> {

    /**
     * Null values are passed through; the function's return value is ignored.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
