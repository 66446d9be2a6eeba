package com.zenmeria.android.markets.watchlist.search

import io.reactivex.functions.Consumer

// Wraps a Kotlin function as an Rx Consumer
internal class ConsumerAdapter<T>(private val action: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) = action(t)
}
