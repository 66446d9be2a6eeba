package com.ig.android.core.dealing.trade

import kotlin.reflect.KClass

/**
 * Asserts that value type equals type specified as first constructor argument.
 * Null values are accepted.
 *
 * @property clz Class the checked value must have
 * @property message Message to set as exception when type's don't match assertion
 */
class ClassRestriction<T : Any>(private val clz: KClass<T>, private val message: String) {
    /**
     * Requires the exact class, so a subclass instance is rejected even though it is an instance
     * of clz.
     */
    fun checkType(value: Any?) {
        if (value != null && value::class != clz) throw IllegalArgumentException(message)
    }
}
