/*
 * Runs the initializer on first get() and caches non-null results.
 */
package com.ig.android.core.base

internal class LazyValue<T>(private val initializer: () -> T) : Expensive<T> {
    private var value: T? = null

    override fun get(): T = value ?: initializer().also { value = it }
}
