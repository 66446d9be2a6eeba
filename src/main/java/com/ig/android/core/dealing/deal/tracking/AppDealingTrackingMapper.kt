/*
 * Reads tracking fields from a model: deal type and deal reference are required, while the
 * optional reference and amount may be null.
 */
package com.ig.android.core.dealing.deal.tracking

import com.ig.android.core.dealing.tracking.DealType
import java.math.BigDecimal

interface AppDealingTrackingMapper<in Model> {

    fun getDealType(model: Model): DealType

    fun getDealReference(model: Model): String

    fun getOptionalReference(model: Model): String?

    fun getAmount(model: Model): BigDecimal?
}
