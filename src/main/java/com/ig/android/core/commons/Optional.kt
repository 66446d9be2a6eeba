/*
 * Sealed holder of either Value or Empty; map transforms only a present value, and orNull unwraps
 * to the value or null.
 */
package com.ig.android.core.commons

sealed class Optional<out T : Any> {
    fun <E : Any> map(mapper: (T) -> E): Optional<E> {
        return when (this) {
            is Value<T> -> mapper(value).asOptional()
            Empty -> Empty
        }
    }

    fun orNull() =
        when (this) {
            is Value<T> -> value
            Empty -> null
        }
}
