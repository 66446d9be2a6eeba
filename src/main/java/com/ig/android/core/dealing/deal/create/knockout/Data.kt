/*
 * Holds one knockout deal form's input: view fields, optional stop/limit settings and advanced
 * options; data-class equality drives change filtering.
 */
package com.ig.android.core.dealing.deal.create.knockout

import com.ig.android.core.dealing.deal.advanced.AdvancedData
import com.ig.android.core.dealing.deal.advanced.AdvancedDataAware
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData

data class Data(
  val viewData: ViewData,
  val stopLimitData: StopLimitData?,
  override val advancedData: AdvancedData
) : AdvancedDataAware
