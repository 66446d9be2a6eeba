/*
 * Carries the KID link and the two account flags the repository needs to build MarketInfo.
 */
package com.ig.android.core.dealing.marketinfo.network.interactor

data class Data(val kidUrl: String, val mtfAvailable: Boolean, val stockbroking: Boolean)
