/*
 * Receives streamed updates, reads their record type from field position 1 and passes them on to
 * the registered WOUListener objects. Updates are dropped if the type is empty, if it is "INV", or
 * if LightstreamerIntentId maps it to NONE. "WorkingOrderAdd" and "WorkingOrderDelete" go to the
 * add and delete callbacks, along with the type string. Every other accepted type triggers
 * onWorkingOrderUpdated. Adding, removing and dispatching all synchronize on the listener list.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou

import com.ig.legacy.android.endpoint.lightstreamer.Streamable
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo
import com.ig.legacy.android.lightstreamer.LightstreamerIntentId
import com.ig.legacy.di.scope.LegacyApplicationScope
import com.ig.utils.StringUtils
import javax.inject.Inject

private const val FIELD_INDEX_RECORD_TYPE = 1

@LegacyApplicationScope
class WOUManager  @Inject constructor() : Streamable() {

    private val listeners: MutableList<WOUListener> = ArrayList()

    // Copy taken under the lock so listeners can be notified while the list changes
    private val listenersSnapshot: List<WOUListener>
        get() = synchronized(listeners) {
            ArrayList<WOUListener>(listeners)
        }

    fun addListener(listener: WOUListener) {
        synchronized(listeners) {
            // Duplicate registrations are ignored, so each listener gets an event once per update.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    override fun onUpdate(update: UpdateInfo?) {
        // A null update is ignored without notifying anyone.
        if (update == null) return

        val updatedFieldRecordType = update.getValue(FIELD_INDEX_RECORD_TYPE)
        if (StringUtils.isEmpty(updatedFieldRecordType) || StringUtils.isEqualSequence(updatedFieldRecordType, "INV")) {
            return
        }

        // Types that LightstreamerIntentId does not recognise are dropped here, before any
        // listener runs.
        val intentId = LightstreamerIntentId.getIntentIdFromUpdateMsg(updatedFieldRecordType)
        if (intentId === LightstreamerIntentId.NONE) {
            return
        }

        // Dispatch holds the lock, and synchronized is reentrant, so taking the snapshot inside it
        // does not block. Iteration runs over the copy, so a listener that adds or removes itself
        // on this thread does not disturb the loop.
        synchronized(listeners) {
            if (StringUtils.isEqualSequence(updatedFieldRecordType, "WorkingOrderAdd")) {
                for (listener in listenersSnapshot) {
                    listener.onWorkingOrderAdded(updatedFieldRecordType)
                }
            } else if (StringUtils.isEqualSequence(updatedFieldRecordType, "WorkingOrderDelete")) {
                for (listener in listenersSnapshot) {
                    listener.onWorkingOrderDeleted(updatedFieldRecordType)
                }
            } else {
                // Any accepted type other than add or delete gets the argument-less callback.
                for (listener in listenersSnapshot) {
                    listener.onWorkingOrderUpdated()
                }
            }
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    fun removeListener(listener: WOUListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }
}
