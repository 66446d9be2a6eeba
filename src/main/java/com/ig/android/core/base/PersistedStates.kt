/*
 * Fills a new Bundle through the block, sets it as the state and returns the receiver for
 * chaining.
 */
package com.ig.android.core.base

import android.os.Bundle
import com.ig.core.android.commons.view.PersistedState

inline fun PersistedState.withBundle(block: Bundle.() -> Unit): PersistedState {
    val bundle = Bundle()
    block(bundle)
    this.state = bundle
    return this
}
