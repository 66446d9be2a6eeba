package com.ig.android.core.base

import kotlin.reflect.KProperty

/**
 * Lets callers put off creating a value until get is called.
 */
interface Expensive<T> {
    fun get(): T

    /**
     * Lets a property delegate to this value with `by`.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()
}
