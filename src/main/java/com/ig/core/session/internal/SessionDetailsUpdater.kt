/*
 * A write-only view of session state, implemented by SessionDetailsHandler.
 */
package com.ig.core.session.internal

import com.ig.core.session.SessionState

interface SessionDetailsUpdater {

    fun update(sessionState: SessionState)

}
