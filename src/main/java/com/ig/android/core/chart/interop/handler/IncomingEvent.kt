/*
 * Sealed set of decoded incoming interop events: chart stream updates, fullscreen changes, deal
 * progress and raw tracking strings, each carrying its own data.
 */
package com.ig.android.core.chart.interop.handler

import com.ig.android.core.chart.data.DealState

/**
 * Incoming interop events are mapped here
 */
internal sealed class IncomingEvent {
  data class ChartUpdate(val chartUpdate: com.ig.android.core.chart.streaming.ChartUpdate) :
      IncomingEvent()

  data class FullScreen(val fullscreen: Boolean) : IncomingEvent()
  data class DealProgress(val dealState: DealState) : IncomingEvent()
  data class TrackingEvent(val rawEvent: String) : IncomingEvent()
  /**
   * A singleton, since the chart-loaded signal carries no data.
   */
  object ChartLoaded : IncomingEvent()
}
