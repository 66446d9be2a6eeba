/*
 * Wraps a state provider so each call builds a fresh state tick from the current state.
 */
package org.miralio.newt.sdk

import java.util.concurrent.Callable

internal class InitialStateCallable(
    private val stateProvider: () -> TrackerEngine.State
) : Callable<TrackerEngine.StateTick> {

  override fun call(): TrackerEngine.StateTick = TrackerEngine.StateTick(stateProvider())
}
