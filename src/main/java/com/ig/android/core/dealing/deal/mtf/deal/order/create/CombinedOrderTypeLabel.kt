/*
 * Wraps one MtfCombinedOrderType with a StringResolver so it can be shown as a short label or as
 * display text.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.create

import com.ig.android.core.dealing.deal.mtf.deal.MtfCombinedOrderType
import com.ig.android.core.dealing.deal.mtf.deal.toDisplayString
import com.ig.android.core.dealing.deal.mtf.deal.toLabel
import com.ig.core.android.commons.resources.StringResolver

class CombinedOrderTypeLabel(
  val combinedOrderType: MtfCombinedOrderType,
  private val stringResolver: StringResolver
) {

  val label: String get() = combinedOrderType.toLabel(stringResolver)

  /**
   * toString() gives the display string, not the label, so anything that renders this object by
   * its toString shows the display text.
   */
  override fun toString(): String = combinedOrderType.toDisplayString(stringResolver)
}
