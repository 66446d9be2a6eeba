/*
 * Gives the SDK Clock the wall time in epoch milliseconds.
 */
package org.miralio.newt.android

import org.miralio.newt.sdk.Clock

object WallClock : Clock {
  override fun getTime(): Long = System.currentTimeMillis()
}
