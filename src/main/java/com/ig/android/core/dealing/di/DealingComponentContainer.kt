/*
 * Hosts supply one DealingInjector, and every narrower injector is derived from it by casting, so
 * a single object must implement each interface a screen asks for. The error-handling component
 * required by ErrorHandlingContainer is that same injector, because DealingInjector extends
 * ErrorHandlingComponent. Every default accessor calls dealingInjector() again and caches nothing.
 * Implementers therefore decide whether callers see a shared or a fresh instance.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer

interface DealingComponentContainer : ErrorHandlingContainer {
    /**
     * This is the only abstract member, and every default below depends on it.
     */
    fun dealingInjector(): DealingInjector
    /**
     * Declared as a getter, so it follows dealingInjector() on each access instead of holding one
     * instance.
     */
    override val errorHandlingComponent: ErrorHandlingComponent get() = dealingInjector()

    /**
     * This is a hard cast: a host whose injector lacks the interface throws ClassCastException
     * when the accessor is called, not at compile time.
     */
    fun mtfMarketDetailsInjector(): MtfMarketDetailsInjector =
            dealingInjector() as MtfMarketDetailsInjector

    fun mtfDealInjector(): MtfDealInjector =
            dealingInjector() as MtfDealInjector

    /**
     * The only accessor that does not throw on a failed cast; it falls back to the market
     * injector's alerts tab component, which itself requires a MarketInjector.
     */
    fun alertInjector(): AlertInjector =
            dealingInjector() as? AlertInjector ?: marketInjector().eventsComponent

    fun marketDetailsInjector(): MarketDetailsInjector =
            dealingInjector() as MarketDetailsInjector

    fun mtfCreateOrderInjector(): MtfCreateOrderInjector =
            dealingInjector() as MtfCreateOrderInjector

    fun dealingStateInjector(): DealingStateInjector =
            dealingInjector() as DealingStateInjector

    fun mtfInjector(): MtfInjector =
            dealingInjector() as MtfInjector

    fun dealingTabsInjector(): DealingTabsInjector =
            dealingInjector() as DealingTabsInjector

    fun mtfOrderInjector(): MtfOrderInjector =
            dealingInjector() as MtfOrderInjector

    fun orderInjector(): OrderInjector =
            dealingInjector() as OrderInjector

    fun dealingEventsInjector(): DealingEventsInjector =
            dealingInjector() as DealingEventsInjector

    fun marketInfoInjector(): MarketInfoInjector =
            dealingInjector() as MarketInfoInjector

    fun quickFxInjector(): QuickFxInjector =
            dealingInjector() as QuickFxInjector

    /**
     * DealTicketAvailabilityInjector does not extend DealingInjector. This cast succeeds only when
     * the concrete injector implements both interfaces.
     */
    fun dealTicketAvailabilityInjector(): DealTicketAvailabilityInjector =
            dealingInjector() as DealTicketAvailabilityInjector

    fun createKnockoutPositionInjector(): CreateKnockoutPositionInjector =
            dealingInjector() as CreateKnockoutPositionInjector

    fun marketInjector(): MarketInjector =
            dealingInjector() as MarketInjector

    fun chartInjector(): ChartInjector =
            dealingInjector() as ChartInjector

    fun shareDealingMarketDetailsInjector(): ShareDealingMarketDetailsInjector =
            dealingInjector() as ShareDealingMarketDetailsInjector

    fun knockoutMarketDetailsInjector(): KnockoutMarketDetailsInjector =
            dealingInjector() as KnockoutMarketDetailsInjector

    fun positionDetailsInjector(): PositionDetailsInjector =
            dealingInjector() as PositionDetailsInjector

    fun positionInjector(): PositionInjector =
            dealingInjector() as PositionInjector
}
