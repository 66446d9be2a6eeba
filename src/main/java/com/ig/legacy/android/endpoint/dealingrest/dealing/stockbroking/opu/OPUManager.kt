/*
 * Turns streamed open-position update messages into listener callbacks. A deletion is reported to
 * listeners directly. An addition is handed to OPUUpdateManager, which answers through
 * onPositionsUpdated or onQueueFull. Every notification iterates over a locked copy of the
 * listener list, so a listener may unregister itself during a callback.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu

import android.util.Log
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsListDataItem
import com.ig.legacy.android.endpoint.lightstreamer.Streamable
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo
import com.ig.legacy.android.lightstreamer.LightstreamerIntentId
import com.ig.legacy.android.lightstreamer.LightstreamerMessageUtil
import com.ig.legacy.di.scope.LegacyApplicationScope
import com.ig.utils.StringUtils
import java.io.IOException
import javax.inject.Inject

@LegacyApplicationScope
class OPUManager @Inject constructor(private val updateManager: OPUUpdateManager) : Streamable(), OPUUpdateManagerListener {

    private val listeners = mutableListOf<OPUListener>()

    // Copy taken under the lock so listeners are notified on a stable list
    private fun snapshotListeners(): List<OPUListener> = synchronized(listeners) {
        ArrayList(listeners)
    }

    override fun onUpdate(info: UpdateInfo?)  {
        if (info == null) {
            return
        }
        // Value 1 of the update is the raw message; empty messages, the literal INV and messages
        // with no recognisable intent id are dropped.
        val message = info.getValue(1)
        if (StringUtils.isEmpty(message) || StringUtils.isEqualSequence(message, "INV")) return
        val intentId = LightstreamerIntentId.getIntentIdFromUpdateMsg(message)
        if (intentId == LightstreamerIntentId.NONE) return

        synchronized(listeners) {
            // The first four characters are skipped before the rest is parsed as OPU JSON; a
            // shorter message holds no body and is reported as invalid.
            if (message.length >= 4) {
                val opu = try {
                    JacksonObjectMapperFactory.create().readValue(message.substring(4), OPU::class.java)
                } catch (e: IOException) {
                    // A parse failure is only logged, and no listener is told.
                    Log.d("SessionManager.StreamingData", "Failed to parse OPU!")
                    null
                }
                if (opu != null) {
                    if (opu.isPositionBeingAdded) {
                        // Renames the key "DMA" to "dma" and isDMATradeable to dmaTradeable
                        // anywhere in the body, so {"DMA":true} becomes {"dma":true}.
                        val isDmaRegex = Regex("\"DMA\"")
                        val replace = opu.body.toString().replace(isDmaRegex, "\"dma\"")
                        val isDmaTradeableRegex = Regex("isDMATradeable")
                        updateManager.requestUpdate(replace.replace(isDmaTradeableRegex, "dmaTradeable"), this)
                    } else if (opu.isPositionBeingDeleted) {
                        // For a deletion, only the dealId value is taken from the body.
                        val dealId = LightstreamerMessageUtil.extractJsonValue("dealId", opu.body.toString())
                        snapshotListeners().forEach { listener ->
                            listener.onPositionDeleted(dealId)
                        }
                    }
                }
            } else { // Message too short to carry a body
                snapshotListeners().forEach { listener ->
                    listener.onInvalidUpdate()
                }
            }
        }
    }

    /**
     * Result of an addition requested in onUpdate; a null item is dropped.
     */
    override fun onPositionsUpdated(item: PositionsListDataItem?) {
        if (item != null) {
            snapshotListeners().forEach { listener ->
                listener.onPositionAdded(item)
            }
        }
    }

    override fun onQueueFull() {
        snapshotListeners().forEach { listener ->
            listener.onPositionsRefreshed()
        }
    }

    /**
     * Duplicate registrations are ignored, so each listener is called once per event.
     */
    fun addListener(listener: OPUListener) {
        synchronized(listeners) {
            if (!listeners.contains(listener)){
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: OPUListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

}
