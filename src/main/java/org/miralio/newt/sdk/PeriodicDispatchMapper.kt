/*
 * Turns a timer tick into a periodic dispatch event, copying the tick's next delay unchanged into
 * the event.
 */
package org.miralio.newt.sdk

import io.reactivex.functions.Function

internal object PeriodicDispatchMapper : Function<TimerTicksGenerator.Tick, EngineEvent.PeriodicDispatch> {

  override fun apply(t: TimerTicksGenerator.Tick): EngineEvent.PeriodicDispatch =
      EngineEvent.PeriodicDispatch(nextTickDelay = t.nextTickDelay)
}
