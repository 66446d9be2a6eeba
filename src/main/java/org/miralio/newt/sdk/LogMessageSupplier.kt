/*
 * Builds the scheduler log line for an event only when invoked.
 */
package org.miralio.newt.sdk

internal class LogMessageSupplier(
    private val event: EngineEvent
) : () -> String {

  override fun invoke(): String {
    return "Scheduler event: $event"
  }
}
