package com.ig.android.core.instruments.utils.thread

class BaseThreadLocal<T>(private val create: () -> T) :
    ThreadLocal<T>() {

    override fun initialValue(): T? {
        // Each thread starts with an instance of its own, so a mutable value is never shared.
        return create()
    }
}
