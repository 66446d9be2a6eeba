/*
 * Turns a stream of Events into a stream of their data, dropping events whose data is null.
 */
package com.ig.android.core.commons

import com.ig.android.core.commons.request.Event
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

private object UnwrapEventTransformer : ObservableTransformer<Event<Any>, Any> {

    override fun apply(upstream: Observable<Event<Any>>): Observable<Any> {
        return upstream
            .filter(NonNullEventPredicate)
            .map(EventValueFunction)
    }

    private object NonNullEventPredicate : Predicate<Event<Any>> {
        override fun test(event: Event<Any>) = event.data != null
    }

    private object EventValueFunction : Function<Event<Any>, Any> {
        /**
         * Relies on the filter just before it, which removes events with null data, so the !! has
         * a value to unwrap.
         */
        override fun apply(event: Event<Any>) = event.data!!
    }
}
