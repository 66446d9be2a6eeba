/*
 * Persists TrackerParams; TrackerParamsManager treats a null result from get as absent and uses
 * its defaults.
 */
package org.miralio.newt.sdk

interface TrackerParamsStore {
    fun save(params: TrackerParams)

    fun get(): TrackerParams?
}
