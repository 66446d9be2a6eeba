/*
 * Adapts a PriceAlert to the Instrument and RatesSnapshot interfaces through anonymous objects
 * that read from its alertInstrument and marketSnapshot. JvmName fixes the generated class name
 * that Java callers see.
 */
@file:JvmName("AlertResponseKt")

package com.ig.android.core.dealing.alerts.model

import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.RatesSnapshot
import java.math.BigDecimal

/**
 * The property initializers run once, when the object is created, so it keeps the alert's values
 * from call time rather than reading them later. Tradeability comes from mtfAvailable.
 */
fun PriceAlert.toInstrument(): Instrument = object : Instrument {
    override val epic: String = alertInstrument.epic
    override fun isTradeable(): Boolean = alertInstrument.mtfAvailable
    override val viewPermission: String = alertInstrument.viewPermission
    override val decimalPlacesFactor: Int = marketSnapshot.decimalPlacesFactor
    override val scalingFactor: BigDecimal = marketSnapshot.scalingFactor
}

fun PriceAlert.toRatesSnapshot(): RatesSnapshot = object : RatesSnapshot {
    override val high: String? = marketSnapshot.displayBid
    override val lastTradedTime: String? = marketSnapshot.displayOffer
    override val bid: String? = marketSnapshot.displayBid
    override val offer: String? = marketSnapshot.displayOffer
    override val offerDecimals: Int? = AlertMarketStatus.fromApiName(marketSnapshot.marketStatus)?.code
    override val bidDecimals: Int? = AlertMarketStatus.fromApiName(marketSnapshot.marketStatus)?.code
}
