/*
 * Exposes two read-only Boolean flags, isCFDTrader and isTablet, to callers.
 */
package com.ig.legacy.properties

interface PropertyManager {

  val isCFDTrader: Boolean

  val isTablet: Boolean
}
