/*
 * Turns a stream of optional user input into a stream of Margin values, and provides an adapt hook
 * over values of type R.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.margin.data.Margin

import io.reactivex.Observable

interface MarginResolver<M : Any, R> {
    fun resolve(userInput: Observable<Optional<M>>): Observable<Margin>
    fun adapt(value: R): R

    companion object {
        /**
         * The fallback ignores the input stream, emits Margin.NotRequested once and completes, and
         * adapt returns its argument unchanged.
         */
        fun <M : Any, R> noMargin(): MarginResolver<M, R> = object : MarginResolver<M, R> {
            override fun resolve(userInput: Observable<Optional<M>>): Observable<Margin> {
                return Observable.just(
                    Margin.NotRequested
                )
            }

            override fun adapt(value: R): R = value
        }
    }
}
