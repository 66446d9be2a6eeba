package com.ig.android.core.dealing.utils.thread

/**
 * Each thread starts with a value of its own, made by the given function, so a mutable object is
 * never shared between threads.
 */
class BaseThreadLocal<T>(private val create: () -> T) : ThreadLocal<T>() {
    override fun initialValue() = create()
}
