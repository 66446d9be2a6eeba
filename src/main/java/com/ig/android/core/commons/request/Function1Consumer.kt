package com.ig.android.core.commons.request

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
private class Function1Consumer(
    private val function: Function1<Any, Any>
) : Consumer<Any> {
    /**
     * The function's result is discarded; only its side effect matters.
     */
    override fun accept(t: Any) {
        function(t)
    }
}
