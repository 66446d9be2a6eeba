/*
 * Holds the bid and offer limit levels as display-ready strings.
 */
package com.ig.android.core.dealing.trade.positions.bidofferlimit

data class BidOfferLimit(
  val bid: String,
  val offer: String
)
