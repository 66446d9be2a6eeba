/*
 * Dagger subcomponent under DealingScope that installs DealingModule, NewsModule and AlertsModule
 * and builds narrower dealing graphs as child subcomponents, which can use this graph's bindings.
 * Each factory method takes the module instances that carry per-screen inputs and returns one
 * child. Most market, order and position children pair a dealer module with a DealModule built for
 * one epic. The MTF variants use MtfDealModule together with MtfRatesModule. The news, chart,
 * history, trades and alerts children take no arguments.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.alerts.di.AlertsModule
import com.ig.android.core.dealing.news.di.NewsModule
import dagger.Subcomponent
import com.ig.android.core.dealing.alerts.di.AlertComponent
import com.ig.android.core.dealing.alerts.di.AlertsComponent
import com.ig.android.core.dealing.deal.chart.di.ChartComponent
import com.ig.android.core.dealing.deal.mtf.di.MtfRatesModule
import com.ig.android.core.dealing.deal.mtf.di.TurbosComponent
import com.ig.android.core.dealing.deal.mtf.di.TurbosListComponent
import com.ig.android.core.dealing.deal.mtf.di.TurbosListModule
import com.ig.android.core.dealing.deal.mtf.standalone.StandaloneAlertStreamsModule
import com.ig.android.core.dealing.di.markets.MarketComponent
import com.ig.android.core.dealing.di.markets.MarketDealerModule
import com.ig.android.core.dealing.di.markets.MarketDealerStreamModule
import com.ig.android.core.dealing.di.markets.MtfCreateOrderComponent
import com.ig.android.core.dealing.di.markets.MtfDealModule
import com.ig.android.core.dealing.di.markets.MtfMarketDealerModule
import com.ig.android.core.dealing.di.markets.PositionAwareMarketComponent
import com.ig.android.core.dealing.di.markets.PositionAwareMarketModule
import com.ig.android.core.dealing.di.markets.ShareDealingMarketComponent
import com.ig.android.core.dealing.di.orders.MtfOrderComponent
import com.ig.android.core.dealing.di.orders.MtfOrderDealerModule
import com.ig.android.core.dealing.di.orders.OrderComponent
import com.ig.android.core.dealing.di.orders.OrderDealerModule
import com.ig.android.core.dealing.di.orders.PositionAwareOrderComponent
import com.ig.android.core.dealing.di.orders.PositionAwareOrderDealerModule
import com.ig.android.core.dealing.di.orders.ShareDealingOrderComponent
import com.ig.android.core.dealing.di.positions.AggregatedPositionComponent
import com.ig.android.core.dealing.di.positions.AggregatedPositionDealerModule
import com.ig.android.core.dealing.di.positions.IndividualPositionComponent
import com.ig.android.core.dealing.di.positions.IndividualPositionDealerModule
import com.ig.android.core.dealing.di.positions.PositionAwarePositionComponent
import com.ig.android.core.dealing.di.positions.PositionAwarePositionDealerModule
import com.ig.android.core.dealing.history.di.HistoryComponent
import com.ig.android.core.dealing.news.di.NewsComponent

@DealingScope
@Subcomponent(modules = [DealingModule::class, NewsModule::class, AlertsModule::class])
interface DealingComponent {

    /**
     * Turbos graphs receive only MTF modules and no DealModule.
     */
    fun turbosComponent(ratesModule: MtfRatesModule): TurbosComponent
    fun turbosListComponent(module: TurbosListModule): TurbosListComponent
    fun marketComponent(dealerModule: MarketDealerModule,
                        streamModule: MarketDealerStreamModule,
                        dealModule: DealModule): MarketComponent
    /**
     * The MTF order-creation graph takes MtfDealModule instead of DealModule, alongside an MTF
     * dealer module and the rates module.
     */
    fun mtfCreateOrderComponent(dealerModule: MtfMarketDealerModule,
                                ratesModule: MtfRatesModule,
                                dealModule: MtfDealModule): MtfCreateOrderComponent
    fun positionAwareMarketComponent(module: PositionAwareMarketModule, dealModule: DealModule):
            PositionAwareMarketComponent

    /**
     * Share-dealing market graphs take a StandaloneAlertStreamsModule plus a DealModule.
     * shareDealingOrderComponent below takes the streams module alone.
     */
    fun shareDealingMarketComponent(module: StandaloneAlertStreamsModule, dealModule: DealModule):
            ShareDealingMarketComponent
    fun mtfOrderComponent(dealerModule: MtfOrderDealerModule,
                          ratesModule: MtfRatesModule,
                          dealModule: MtfDealModule): MtfOrderComponent
    /**
     * Order, position-aware order and both position children each pair their own dealer module
     * with a DealModule, which ties each child graph to a single epic.
     */
    fun orderComponent(dealerModule: OrderDealerModule,
                       dealModule: DealModule): OrderComponent
    fun positionAwareOrderComponent(dealerModule: PositionAwareOrderDealerModule,
                                    dealModule: DealModule): PositionAwareOrderComponent
    fun shareDealingOrderComponent(module: StandaloneAlertStreamsModule):
            ShareDealingOrderComponent
    fun aggregatedPositionComponent(dealerModule: AggregatedPositionDealerModule,
                                    dealModule: DealModule):
            AggregatedPositionComponent
    fun individualPositionComponent(dealerModule: IndividualPositionDealerModule,
                                    dealModule: DealModule):
            IndividualPositionComponent

    fun positionAwarePositionComponent(dealerModule: PositionAwarePositionDealerModule,
                                       dealModule: DealModule):
            PositionAwarePositionComponent

    /**
     * These children take no modules, so their bindings must come from their own modules or from
     * this subcomponent and its ancestors.
     */
    fun newsComponent(): NewsComponent
    fun alertComponent(module: StandaloneAlertStreamsModule): AlertComponent
    fun chartComponent(): ChartComponent
    fun historyComponent(): HistoryComponent
    fun tradesComponent(): TradesComponent
    fun alertsComponent(): AlertsComponent
}
