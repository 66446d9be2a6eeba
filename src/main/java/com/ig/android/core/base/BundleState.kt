package com.ig.android.core.base

import android.os.Bundle
import android.os.Parcelable

/**
 * restore() gives null when the bundle is null; save() needs a non-null bundle and throws
 * otherwise.
 */
class BundleState<T : Parcelable>(private val bundle: Bundle?, private val key: String = DEFAULT_KEY) : PersistentState<T> {
    override fun restore(): T? = bundle?.getParcelable<T>(key)

    override fun save(state: T) {
        bundle!!.putParcelable(key, state)
    }

    private companion object {
        private const val DEFAULT_KEY = "bundleState"
    }
}
