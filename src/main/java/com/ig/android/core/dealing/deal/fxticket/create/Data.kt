/*
 * Combines one snapshot of ticket input with a fill option and optional stop/limit data for the
 * parser.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData

data class Data(
    val viewData: ViewData,
    val fillOption: FillOption,
    val stopLimitData: StopLimitData?
)
