/*
 * Source of the current TrackerParams, implemented by TrackerParams itself and
 * TrackerParamsManager.
 */
package org.miralio.newt.sdk

interface TrackerParamsProvider {
    val params: TrackerParams
}
