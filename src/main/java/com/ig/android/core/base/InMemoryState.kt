/*
 * Holds PersistentState in a field only, so getState returns null until set and state is lost with
 * the instance.
 */
package com.ig.android.core.base

import android.os.Parcelable
import androidx.annotation.VisibleForTesting

@VisibleForTesting
class InMemoryState<T : Parcelable> : PersistentState<T> {

    private var state: T? = null

    override fun getState(): T? = state

    override fun setState(state: T) {
        this.state = state
    }
}
