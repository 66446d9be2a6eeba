/*
 * Declares a factory that builds dealers and list providers for one account. Each is keyed by a
 * deal id, an epic, or an aggregation key and strategy.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.trade.OrdersListProvider
import com.ig.android.core.dealing.trade.PositionsListProvider
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.orders.PositionAwareOrderDealer
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.PositionAwarePositionDealer
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationStrategy

interface DealingFacade {
    /**
     * Takes the same parameters in the same order as createAggregatedPositionDealer and returns
     * the same type.
     */
    fun createKeyedAggregatedPositionDealer(aggregationKey: AggregationKey, aggregationStrategy: AggregationStrategy, account: Account): AggregatedPositionDealer
    /**
     * Builds a position dealer for one deal, identified by deal id and epic.
     */
    fun createPositionAwarePositionDealer(dealId: String, epic: String, account: Account): PositionAwarePositionDealer
    /**
     * Builds the orders list for an account. Unlike the positions list, it takes no aggregation
     * strategy.
     */
    fun createOrdersListProvider(account: Account): OrdersListProvider
    fun createPositionsListProvider(account: Account, aggregationStrategy: AggregationStrategy): PositionsListProvider
    fun createAggregatedPositionDealer(aggregationKey: AggregationKey, aggregationStrategy: AggregationStrategy, account: Account): AggregatedPositionDealer
    /**
     * Plain counterpart of createPositionAwarePositionDealer, with the same deal id, epic and
     * account inputs.
     */
    fun createPositionDealer(dealId: String, epic: String, account: Account): PositionDealer
    /**
     * Addresses an order by deal id and epic. createPositionAwareOrderDealer takes an aggregation
     * key and strategy in place of the epic.
     */
    fun createOrderDealer(dealId: String, epic: String, account: Account): OrderDealer
    /**
     * Order dealer for one order, identified by deal id, that also takes an aggregation key and
     * strategy.
     */
    fun createPositionAwareOrderDealer(dealId: String, aggregationKey: AggregationKey, aggregationStrategy: AggregationStrategy, account: Account): PositionAwareOrderDealer
    /**
     * Keyed by epic and account alone, with no deal id.
     */
    fun createMarketDealer(epic: String, account: Account): MarketDealer
    /**
     * MTF order dealer for one order, identified by deal id and epic.
     */
    fun createMtfOrderDealer(dealId: String, epic: String, account: Account): MtfOrderDealer
    /**
     * MTF counterpart of createMarketDealer, also keyed by epic alone.
     */
    fun createMtfMarketDealer(epic: String, account: Account): MtfMarketDealer
}
