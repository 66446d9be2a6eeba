/*
 * Value holder for an alert's direction, price side, level and message, with the level kept as
 * text; equality compares all four fields.
 */
package com.ig.android.core.dealing.alerts.model

class AlertData(val direction: AlertLevelDirection, val priceSide: MarketPriceSide, val marketLevel: String, val message: String) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AlertData -> false
        this.direction != other.direction -> false
        this.priceSide != other.priceSide -> false
        this.marketLevel != other.marketLevel -> false
        this.message != other.message -> false
        else -> true
    }

    /**
     * Folds the four field hashes with the multiplier 31, so instances equal under equals always
     * yield the same hash.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * direction.hashCode() + priceSide.hashCode()) + marketLevel.hashCode()) + message.hashCode()

    override fun toString(): String =
        "AlertData(direction=$direction, priceSide=$priceSide, marketLevel=$marketLevel, message=$message)"
}
