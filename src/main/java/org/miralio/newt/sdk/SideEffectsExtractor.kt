/*
 * Rx mapping function that pulls the side effects out of an engine state tick.
 */
package org.miralio.newt.sdk

import io.reactivex.functions.Function

internal object SideEffectsExtractor : Function<TrackerEngine.StateTick, TrackerEngine.SideEffects> {

  override fun apply(t: TrackerEngine.StateTick): TrackerEngine.SideEffects = t.sideEffects
}
