/*
 * Reads the optional timer request from engine side effects; a null result means none was
 * requested.
 */
package org.miralio.newt.sdk

internal object TimerRequestExtractor : (TrackerEngine.SideEffects) -> TimerTicksGenerator.TimerRequest? {

  override fun invoke(sideEffects: TrackerEngine.SideEffects): TimerTicksGenerator.TimerRequest? =
      sideEffects.timerRequest
}
