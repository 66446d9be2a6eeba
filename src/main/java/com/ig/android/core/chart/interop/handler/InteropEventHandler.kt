package com.ig.android.core.chart.interop.handler

/** Handler interface. The base interface of which will be used to receive incoming events. */
internal interface InteropEventHandler {
  /**
   * Attempts to handle a raw incoming event.
   *
   * @param rawEvent The raw incoming event. Implementors should always perform some predicate test
   *   on the event itself before attempting to handle it.
   *
   * @return True if handled, false otherwise.
   */
  fun handle(rawEvent: String): Boolean
}
