/*
 * Carries the inputs of a create-position request: rates, direction, size, knockout level,
 * currency, time in force, stop and limit inputs, slippage and ticket type. Only forceOpen,
 * stopInput and limitInput are non-nullable. Callers either build the data class directly or use
 * the companion's create, which fixes forceOpen and the ticket type and takes the direction from
 * KnockoutConstants.
 */
package com.ig.android.core.dealing.trade.positions.data.models

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.KnockoutConstants
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * Holds the data used in create position requests.
 */
public data class CreatePositionModel(
    public val rates: Rates?,
    public val forceOpen: Boolean,
    public val direction: Direction?,
    public val size: BigDecimal?,
    public val knockoutLevel: BigDecimal?,
    public val currency: Currency.Detailed?,
    public val positionTimeInForce: PositionTimeInForce?,
    public val stopInput: StopInput,
    public val limitInput: LimitInput,
    public val slippage: Slippage?,
    public val ticketType: TicketType?,
) {
    /**
     * The ticket kind a request was made from, with two values; it stays null for models built
     * through create.
     */
    public enum class TicketType {
        FX_MARKET,
        QUICK_FX;
    }

    /**
     * create is internal, so callers outside this module must use the public constructor. Unlike
     * the constructor, create requires a non-null Slippage, always sets forceOpen to false and
     * never sets a ticket type.
     */
    public companion object {
        /** Creates a model without force open or ticket type, using the direction from [KnockoutConstants]. */
        @Suppress("LongParameterList")
        internal fun create(
            rates: Rates?,
            size: BigDecimal?,
            knockoutLevel: BigDecimal?,
            currency: Currency.Detailed?,
            positionTimeInForce: PositionTimeInForce?,
            stopInput: StopInput,
            limitInput: LimitInput,
            slippage: Slippage,
        ) = CreatePositionModel(
            rates = rates,
            forceOpen = false,
            direction = KnockoutConstants.direction,
            size = size,
            knockoutLevel = knockoutLevel,
            currency = currency,
            positionTimeInForce = positionTimeInForce,
            stopInput = stopInput,
            limitInput = limitInput,
            slippage = slippage,
            ticketType = null,
        )
    }
}
