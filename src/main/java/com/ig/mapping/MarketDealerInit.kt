/*
 * Holds a single private epic as a value.
 */
package com.ig.mapping

data class MarketDealerInit(private val epic: String)
