/*
 * Parcelable view model of one price alert, built from an API PriceAlert by fromPriceAlert. That
 * factory resolves raw API names into enums, fills defaults for missing values and formats the
 * timestamp through a function the caller supplies. The Parcelize plugin generates the parcel code
 * from the constructor properties, so an instance can be passed between Android components.
 * Equality, hashing and text form are written out by hand over all thirteen properties.
 */
package com.ig.android.core.dealing.alerts.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.android.parcel.Parcelize

@Parcelize
class AlertDetailsModel(
        val id: String,
        val name: String,
        val epic: String,
        val displayPeriod: String,
        val marketStatus: AlertMarketStatus,
        val direction: AlertLevelDirection,
        val priceSide: MarketPriceSide,
        val message: String,
        val timestamp: String,
        val marketLevel: BigDecimal,
        val editable: Boolean,
        val status: AlertStatus,
        val delayTime: Long
) : Parcelable {
    /**
     * Any positive delayTime marks the alert as delayed; zero and negative values both read as not
     * delayed.
     */
    val isDelayed: Boolean
        get() = delayTime > 0

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AlertDetailsModel -> false
        this.id != other.id -> false
        this.name != other.name -> false
        this.epic != other.epic -> false
        this.displayPeriod != other.displayPeriod -> false
        this.marketStatus != other.marketStatus -> false
        this.direction != other.direction -> false
        this.priceSide != other.priceSide -> false
        this.message != other.message -> false
        this.timestamp != other.timestamp -> false
        // BigDecimal equality also compares scale, so levels of 1.0 and 1.00 make two models
        // unequal.
        this.marketLevel != other.marketLevel -> false
        this.editable != other.editable -> false
        this.status != other.status -> false
        this.delayTime != other.delayTime -> false
        else -> true
    }

    /**
     * Folds the fields in the same order equals checks them, with multiplier 31; editable
     * contributes 1 or 0 because it is a Boolean.
     */
    override fun hashCode(): Int =
            31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * id.hashCode() + name.hashCode()) + epic.hashCode()) + displayPeriod.hashCode()) + marketStatus.hashCode()) + direction.hashCode()) + priceSide.hashCode()) + message.hashCode()) + timestamp.hashCode()) + marketLevel.hashCode()) + (if (editable) 1 else 0)) + status.hashCode()) + delayTime.hashCode()

    override fun toString(): String =
            "AlertDetailsModel(id=$id, name=$name, epic=$epic, displayPeriod=$displayPeriod, marketStatus=$marketStatus, direction=$direction, priceSide=$priceSide, message=$message, timestamp=$timestamp, marketLevel=$marketLevel, editable=$editable, status=$status, delayTime=$delayTime)"

    /**
     * fromPriceAlert uses CLOSED whenever AlertMarketStatus.fromApiName returns null, and an empty
     * string when the alert has no message. An unmatched direction name becomes NONE. delayTime
     * copies the instrument's delay, which isDelayed then reads.
     */
    companion object {
        /** @param timeFormatter converts the alert timestamp to a String */
        fun fromPriceAlert(priceAlert: PriceAlert, timeFormatter: (Long) -> String) = AlertDetailsModel(
                id = priceAlert.id,
                name = priceAlert.alertInstrument.name,
                epic = priceAlert.alertInstrument.epic,
                displayPeriod = priceAlert.alertInstrument.displayPeriod,
                marketStatus = AlertMarketStatus.fromApiName(priceAlert.marketSnapshot.marketStatus) ?: AlertMarketStatus.CLOSED,
                priceSide = MarketPriceSide.fromApiName(priceAlert.marketPriceSide),
                direction = AlertLevelDirection.fromApiName(priceAlert.direction),
                message = priceAlert.message ?: "",
                timestamp = timeFormatter.invoke(priceAlert.timestamp),
                marketLevel = priceAlert.marketLevel,
                editable = priceAlert.alertInstrument.editable,
                status = AlertStatus.fromApiName(priceAlert.status),
                delayTime = priceAlert.alertInstrument.delay
        )
    }
}
