/*
 * Models app dealing events as a sealed hierarchy with two variants, a submitted deal and a
 * confirmed deal, which carry the same five fields so callers can read them from the base type or
 * match on the variant.
 */
package com.ig.android.core.dealing.tracker

import com.ig.android.core.dealing.tracking.DealType
import java.math.BigDecimal

sealed class AppDealingEvent {
    abstract val dealType: DealType
    abstract val epic: String
    abstract val ticketType: String
    /**
     * Order type and deal size are nullable and have no defaults, so every creator must pass null
     * explicitly when they are absent.
     */
    abstract val orderType: String?
    abstract val dealSize: BigDecimal?

    data class Submitted(
        override val dealType: DealType,
        override val epic: String,
        override val ticketType: String,
        override val orderType: String?,
        override val dealSize: BigDecimal?
    ) : AppDealingEvent()

    data class Confirmed(
        override val dealType: DealType,
        override val epic: String,
        override val ticketType: String,
        override val orderType: String?,
        override val dealSize: BigDecimal?
    ) : AppDealingEvent()
}
