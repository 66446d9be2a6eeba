package com.ig.android.core.base

/**
 * Function for lazy initialization using [LazyValue] under the hood.
 */
inline fun <T : Any> lazyValue(noinline initializer: () -> T?): Expensive<T> =
    LazyValue(initializer)

/**
 * Skips synchronization; only safe when the value is first read from a single thread.
 */
inline fun <T> lazyUnsafe(noinline initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
