/*
 * Shared Unlistener whose unlisten does nothing at all.
 */
package com.ig.android.core.app.interactor

import com.ig.lightstreamer.unsubscribe.Unlistener

internal object NoOpUnlistener : Unlistener {
    override fun unlisten() {
        // NO OP
    }
}
