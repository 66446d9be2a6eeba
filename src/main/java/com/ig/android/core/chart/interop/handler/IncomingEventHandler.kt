/*
 * Runs a no-argument callback for events matching one target, returning true only on a match.
 */
package com.ig.android.core.chart.interop.handler

import com.ig.android.core.chart.data.IncomingInteropEvent

/** Invokes [callback] when an incoming event matches [targetEvent]. */
internal class IncomingEventHandler(
    private val targetEvent: IncomingInteropEvent,
    private val callback: () -> Unit = {}
) : InteropEventHandler {

  override fun handle(event: String): Boolean {
    // The callback runs before true is returned, so anything it throws leaves handle.
    return if (targetEvent.matches(event)) {
      callback.invoke()
      true
    } else {
      false
    }
  }
}
