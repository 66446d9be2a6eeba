/*
 * Models the stop kinds a deal supports, where only the trailing kind carries a TrailingOption,
 * and maps each kind to its StopType.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.data.StopType

sealed class SupportedStopType {

  object Normal : SupportedStopType()

  object Guaranteed : SupportedStopType()

  data class Trailing(
    val trailingOption: TrailingOption
  ) : SupportedStopType()

  fun toStopType() = when (this) {
    Normal -> StopType.NORMAL
    Guaranteed -> StopType.GUARANTEED
    is Trailing -> StopType.TRAILING
  }

}
