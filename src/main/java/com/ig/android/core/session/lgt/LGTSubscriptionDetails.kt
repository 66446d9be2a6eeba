/*
 * Supplies the field list, item name and update parser that LGTSubscription uses to build and read
 * its subscription.
 */
package com.ig.android.core.session.lgt

import com.ig.android.core.base.getStringValueOrEmpty
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import javax.inject.Inject

class LGTSubscriptionDetails @Inject constructor() {

    val fields = arrayOf(UPDATE_FIELD)

    fun parseItem(itemUpdate: StreamerItemUpdate): String =
        itemUpdate.getStringValueOrEmpty(UPDATE_FIELD)

    /**
     * Substitutes the client id into a fixed pattern, giving one item per client.
     */
    fun itemName(clientId: String): String = "M___.MG|%s-LGT".format(clientId)

    companion object {
        private val UPDATE_FIELD = Field("UPDATE")
    }
}
