/*
 * Keeps the current Session in an AtomicReference, so any thread reads a whole value; it starts at
 * Session.default, and reset returns it there.
 */
package com.ig.core.session.internal

import com.ig.core.session.data.Session
import java.util.concurrent.atomic.AtomicReference

internal class SessionHolder {

    private val sessionAtomicReference = AtomicReference(Session.default)

    fun setSession(session: Session) {
        sessionAtomicReference.set(session)
    }

    val session: Session get() = sessionAtomicReference.get()

    fun reset() {
        sessionAtomicReference.set(Session.default)
    }
}
