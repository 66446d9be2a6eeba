/*
 * Parcelable order preview input: size, direction, level and combined order type; it also
 * implements PreviewDataHolder.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import android.os.Parcelable
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.mtf.deal.MtfCombinedOrderType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(
    val size: String,
    val direction: DealDirection,
    val orderLevel: String,
    val combinedOrderType: MtfCombinedOrderType
) : Parcelable, PreviewDataHolder {
    /**
     * Returns this same instance, not a copy.
     */
    override val data: Data get() = this
}
