/*
 * Contract for reading and restoring an object's state as a Parcelable.
 */
package com.ig.android.core.base

import android.os.Parcelable

interface PersistentState<T : Parcelable> {

    fun getState(): T?

    fun setState(state: T)
}
