/*
 * Rx predicate that passes only engine side effects whose triggerDispatch flag is set.
 */
package org.miralio.newt.sdk

import io.reactivex.functions.Predicate

internal object DispatchRequestPredicate : Predicate<TrackerEngine.SideEffects> {

  override fun test(t: TrackerEngine.SideEffects): Boolean = t.triggerDispatch
}
