/*
 * Wraps a Kotlin function as an RxJava Consumer, calling it on each value.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: Function1<Any, Unit>) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
