/*
 * These are the asset class strings the enabled provider matches exactly to choose which flag
 * applies.
 */
package com.ig.android.core.dealing.deal.fxticket

const val INSTRUMENT_ASSET_CLASS_FOREX = "FOREX"

const val INSTRUMENT_ASSET_CLASS_INDEX = "INDICES"

const val INSTRUMENT_ASSET_CLASS_COMMODITY = "COMMODITIES"

const val INSTRUMENT_ASSET_CLASS_BOND = "BONDS"
