/*
 * Callbacks through which OPUManager reports added, deleted or refreshed positions, and updates it
 * could not use.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu

import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsListDataItem

interface OPUListener {

  fun onPositionAdded(positionsListDataItem: PositionsListDataItem)

  fun onPositionsRefreshed()

  fun onInvalidUpdate()

  fun onPositionDeleted(dealId: String)
}
