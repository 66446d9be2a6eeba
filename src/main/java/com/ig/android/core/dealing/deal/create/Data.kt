/*
 * Bundles the view input, advanced options and optional stop-limit input that the presenter builds
 * and CreatePositionViewDataParser turns into models.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.deal.advanced.AdvancedData
import com.ig.android.core.dealing.deal.advanced.AdvancedDataAware
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData

data class Data(
    val viewData: ViewData,
    override val advancedData: AdvancedData,
    val stopLimitData: StopLimitData?
) : AdvancedDataAware
