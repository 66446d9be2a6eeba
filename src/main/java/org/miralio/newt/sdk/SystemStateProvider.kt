/*
 * Exposes system events as an Observable, plus a current connectivity check.
 */
package org.miralio.newt.sdk

import io.reactivex.Observable

interface SystemStateProvider {
    fun observeEvents(): Observable<out EngineEvent.SystemEvent>
    fun isConnected(): Boolean
}
