package com.ig.android.core.base

/**
 * Lets callers put off creating a value until get is called.
 */
interface Expensive<T> {
    fun get(): T
}
