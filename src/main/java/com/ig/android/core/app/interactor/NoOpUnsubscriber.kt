/*
 * Shared Unsubscriber whose unsubscribe does nothing at all.
 */
package com.ig.android.core.app.interactor

import com.ig.lightstreamer.unsubscribe.Unsubscriber

internal object NoOpUnsubscriber : Unsubscriber {
    override fun unsubscribe() {
        // NO OP
    }
}
