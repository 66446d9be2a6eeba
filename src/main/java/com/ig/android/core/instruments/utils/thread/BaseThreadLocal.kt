package com.ig.android.core.instruments.utils.thread

class BaseThreadLocal<T>(private val value: T) :
    ThreadLocal<T>() {

    override fun initialValue(): T? {
        // Every thread starts with this same instance, so a mutable value is shared rather than
        // copied per thread.
        return value
    }
}
