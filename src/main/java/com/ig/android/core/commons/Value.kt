/*
 * Present case of Optional; as a data class, two Values with equal contents compare equal.
 */
package com.ig.android.core.commons

data class Value<T : Any>(val value: T) : Optional<T>()
