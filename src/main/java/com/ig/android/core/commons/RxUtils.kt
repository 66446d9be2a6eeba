/*
 * Static RxJava helpers: disposing while returning a replacement, a shared do-nothing consumer,
 * and an error consumer that rethrows.
 */
package com.ig.android.core.commons

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

object RxUtils {

    /**
     * Disposes the subscription and returns an already disposed one.
     *
     * @see Disposables
     */
    @JvmStatic
    fun disposeSafely(disposable: Disposable): Disposable {
        disposable.dispose()
        // Returning an already disposed Disposable lets a caller write d = disposeSafely(d) and
        // keep calling dispose or isDisposed on the field.
        return Disposables.disposed()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <D> noOpConsumer(): Consumer<D> = Empty as Consumer<D>

    object Empty : Consumer<Any> {
        override fun accept(t: Any) {
            // Intentionally does nothing.
        }
    }

    @JvmStatic
    fun getRethrowingErrorConsumer(): Consumer<Throwable> = RethrowingErrorConsumer

    private object RethrowingErrorConsumer : Consumer<Throwable> {
        override fun accept(ex: Throwable) {
            // Prints the trace, then throws the error again wrapped in RuntimeException from
            // inside the consumer.
            ex.printStackTrace()
            throw RuntimeException(ex)
        }
    }
}
