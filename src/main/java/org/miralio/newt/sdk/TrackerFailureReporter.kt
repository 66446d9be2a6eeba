/*
 * Single callback through which components such as TrackerParamsParser deliver TrackerError
 * values.
 */
package org.miralio.newt.sdk

interface TrackerFailureReporter {
    fun report(error: TrackerError)
}
