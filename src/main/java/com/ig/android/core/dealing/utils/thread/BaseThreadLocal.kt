package com.ig.android.core.dealing.utils.thread

/**
 * Each thread starts with the same given value; on reference types that object is shared between
 * threads, not duplicated.
 */
class BaseThreadLocal<T>(private val value: T) : ThreadLocal<T>() {
    override fun initialValue() = value
}
