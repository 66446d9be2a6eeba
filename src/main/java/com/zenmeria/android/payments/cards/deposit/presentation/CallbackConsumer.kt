/*
 * Adapts a Kotlin function to RxJava's Consumer, passing each value straight through.
 */
package com.zenmeria.android.payments.cards.deposit.presentation

import io.reactivex.functions.Consumer

internal class CallbackConsumer(private val callback: (Any) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) = callback(value)
}
