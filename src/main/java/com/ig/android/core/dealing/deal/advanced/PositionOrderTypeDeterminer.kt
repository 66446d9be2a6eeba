/*
 * Decides which position order type to use when none is given, following the market's market-order
 * preference over the owner's lifecycle. attach on ON_CREATE subscribes to market detail changes
 * and stores each preference in an AtomicReference; detach on ON_DESTROY disposes that
 * subscription. resolveOrderType only reads the stored value, so before the first detail arrives
 * it is null, and a MARKET default falls back to PREVIOUSLY_QUOTED.
 */
package com.ig.android.core.dealing.deal.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.markets.data.MarketOrderPreference
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.atomic.AtomicReference

class PositionOrderTypeDeterminer(
        private val dealingConfiguration: DealingConfiguration,
        private val marketDealerStreams: MarketDealerStreams) : LifecycleObserver {

    private val preference = AtomicReference<MarketOrderPreference>()
    /**
     * Starts as an already-disposed value, so the field is never null.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * null, SHOW_DISABLED and HIDE are rejected; any other preference permits market orders.
     */
    private fun isPreferenceUsable(preference: MarketOrderPreference?) = when {

        null === preference -> false
        MarketOrderPreference.SHOW_DISABLED === preference -> false
        MarketOrderPreference.HIDE === preference -> false
        else -> true
    }

    /**
     * An explicit type always wins; e.g. null with a default of LIMIT_POINTS_THROUGH_CURRENT_PRICE
     * gives LIMIT.
     */
    fun resolveOrderType(positionOrderType: PositionOrderType?) = positionOrderType ?: when (dealingConfiguration.defaultOrderType) {
        OrderType.MARKET -> {
            val marketOrderPreference = preference.get()
            if (isPreferenceUsable(marketOrderPreference)) {
                PositionOrderType.MARKET
            } else {
                PositionOrderType.PREVIOUSLY_QUOTED
            }
        }
        else -> dealingConfiguration.defaultOrderType.toPositionOrderType()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun attach() {
        disposable = marketDealerStreams.marketDetail.distinctUntilChanged()
                .map(PreferenceMapper.instance)
                .subscribe { marketOrderPreference -> preference.set(marketOrderPreference) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detach() {
        disposable = RxUtils.disposeSafely(disposable)
    }
}
