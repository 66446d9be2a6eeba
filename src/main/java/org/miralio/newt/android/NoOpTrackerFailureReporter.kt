package org.miralio.newt.android

import org.miralio.newt.sdk.TrackerError
import org.miralio.newt.sdk.TrackerFailureReporter

/**
 * Dummy implementation of [TrackerFailureReporter]. It can be used as default value for tracking framework
 * initialization.
 */
object NoOpTrackerFailureReporter : TrackerFailureReporter {
  /**
   * Ignores every error.
   */
  override fun report(error: TrackerError) { }
}
