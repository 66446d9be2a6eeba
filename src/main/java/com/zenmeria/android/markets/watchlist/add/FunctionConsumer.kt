/*
 * Adapts a Boolean function to an Rx Consumer, passing each value straight through.
 */
package com.zenmeria.android.markets.watchlist.add

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Boolean) -> Unit) : Consumer<Boolean> {

    override fun accept(boolean: Boolean) {
        function(boolean)
    }
}
