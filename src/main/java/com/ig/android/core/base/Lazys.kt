package com.ig.android.core.base

/**
 * Function for lazy initialization using [LazyValue] under the hood.
 */
fun <T> lazyValue(initializer: () -> T): Expensive<T> =
    LazyValue(initializer)

/**
 * Skips synchronization; only safe when the value is first read from a single thread.
 */
inline fun <T> unsafeLazy(noinline initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Synchronized, so the value is created once even when first read from several threads.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

fun <T> lazyInit(initializer: () -> T): Lazy<T> = createLazy(initializer)
