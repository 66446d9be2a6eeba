/*
 * Property delegate that reads a Fragment's arguments Bundle through a getter on first access and
 * caches the result for later reads.
 */
package com.ig.android.core.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentArgsDelegate<T : Any>(
    private val argumentGetter: (Bundle) -> T
) : ReadOnlyProperty<Fragment, T> {

    companion object {
        /**
         * The receiver lambda lets callers read bundle keys directly.
         */
        fun <T : Any> create(
            argumentGetter: Bundle.() -> T
        ): FragmentArgsDelegate<T> = FragmentArgsDelegate(argumentGetter)
    }

    lateinit var value: T

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        // Later bundle changes are never seen. A missing bundle throws IllegalStateException.
        if (!::value.isInitialized) {
            val bundle = thisRef.arguments ?: error("No args set")
            value = argumentGetter(bundle)
        }
        return value
    }
}
