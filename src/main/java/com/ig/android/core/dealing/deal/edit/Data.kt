/*
 * Immutable holder for the edited stop and limit levels as strings, removal flags, trailing
 * settings and stop type. Equality covers all eight fields, including the private direction.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType

data class Data(
  val stopLevel: String,
  val limitLevel: String,
  private val dealDirection: DealDirection,
  val removeStops: Boolean,
  val removeLimits: Boolean,
  val trailingDistance: String,
  val trailingIncrement: String,
  val stopType: StopType
)
