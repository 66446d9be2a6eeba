package com.ig.android.core.base

import android.os.Bundle
import android.os.Parcelable

/**
 * getState() gives null when the bundle is null; setState() needs a non-null bundle and throws
 * otherwise.
 */
class BundleState<T : Parcelable>(private val bundle: Bundle?, private val key: String = DEFAULT_KEY) : PersistentState<T> {
    override fun getState(): T? = bundle?.getParcelable<T>(key)

    override fun setState(state: T) {
        bundle!!.putParcelable(key, state)
    }

    private companion object {
        private const val DEFAULT_KEY = "bundleState"
    }
}
