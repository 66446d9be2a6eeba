/*
 * Exposes a streamer Unsubscriber, or an Unlistener wrapped as one, as an RxJava Disposable.
 * Disposal is one-shot: dispose unsubscribes once, then clears the reference, and a null reference
 * is what isDisposed reports. Both methods are synchronized, so concurrent calls to dispose cannot
 * unsubscribe twice.
 */
package com.ig.android.core.lightstreamer.rx

import com.ig.lightstreamer.unsubscribe.Unlistener
import com.ig.lightstreamer.unsubscribe.Unsubscriber
import io.reactivex.disposables.Disposable

/**
 * Wraps a StreamerClient unsubscriber as a disposable
 */
class UnsubscriberAdapter : Disposable {

    private var unsubscriber: Unsubscriber?

    constructor(unsubscriber: Unsubscriber) {
        this.unsubscriber = unsubscriber
    }

    constructor(unlistener: Unlistener) : this(UnlistenerUnsubscriber(unlistener))

    @Synchronized
    override fun dispose() {
        // A second dispose finds the reference already null and does nothing, so the unsubscriber
        // is never called twice.
        if (!isDisposed) {
            unsubscriber!!.unsubscribe()
            unsubscriber = null
        }
    }

    @Synchronized
    override fun isDisposed(): Boolean {
        return unsubscriber == null
    }

    private class UnlistenerUnsubscriber(private val unlistener: Unlistener) : Unsubscriber {
        override fun unsubscribe() {
            unlistener.unlisten()
        }
    }
}
