/*
 * Outcome of adding an event: either it was added, with storage stats, or storage is full.
 */
package org.miralio.newt.sdk

sealed class AddEventResult {
    data class EventAdded(val storageStats: Stats): AddEventResult()
    object StorageFull: AddEventResult()
}
