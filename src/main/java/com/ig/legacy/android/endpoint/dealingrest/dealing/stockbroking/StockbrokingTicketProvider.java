/*
 * Base for stockbroking deal tickets. It tracks live bid and offer, holdings and order-book
 * quantities from market data and re-runs validation when holdings change. bindHoldingsUpdatables
 * and unbindHoldingsUpdatables attach and detach the same listener instances on a
 * MarketDataBindable controller, so they must be called in pairs. addUpdatable and removeUpdatable
 * send holdings fields to an internal HoldingsCalculator and all other fields to the superclass.
 * Subclasses supply the direction, level, size and order type that getLivePrice and the
 * immediate-fill check read.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import android.os.Bundle;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.controller.stockbroking.StockbrokingChargeController;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator.HoldingsCalculator;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.legacy.utils.core.logs.Log;

import java.math.BigDecimal;

public abstract class StockbrokingTicketProvider<T extends DealRequest> extends BaseStockbrokingProvider<T> {

    private static final String TAG = "StockbrokingTicketProvider";

    protected StockbrokingChargeController chargeController;
    protected BigDecimal currentMarketBid;
    protected BigDecimal currentMarketOffer;

    private String buyQuantity;
    private Integer sellOrderTotalSize;
    private Integer sharesHeld;
    private String sellQuantity;
    private String marketOpeningTime;

    /**
     * Passes trade currency updates to chargeController, so setChargeController must be called
     * before any update arrives.
     */
    protected final Updatable<String> tradeCurrencyIsoCodeUpdatable = (value, settings) -> setTradeCurrencyIsoCode(value);

    /**
     * Keeps the bid-side quantity as raw text; it is parsed only in
     * isOnExchangeQuoteLikelyToBeFilledImmediately.
     */
    private final Updatable<String> sellQuantityUpdatable = new Updatable<String>() {

        @Override
        public void update(String value, DisplaySettings displaySettings) {
            sellQuantity = value;
        }
    };

    private final Updatable<String> buyQuantityUpdatable = new Updatable<String>() {

        @Override
        public void update(String value, DisplaySettings displaySettings) {
            buyQuantity = value;
        }
    };

    /**
     * Stores the held shares and then re-validates, so that holdings-based checks see the new
     * value.
     */
    private final Updatable<Integer> sharesHeldUpdatable = (value, settings) -> {
        setSharesHeld(value);
        validate();
    };

    private final Updatable<Integer> sellOrderTotalSizeUpdatable = (value, settings) -> {
        setSellOrderTotalSize(value);
        validate();
    };

    /**
     * One calculator per provider. It receives lot size, scaling factor, bid, holdings and
     * currency through the updatables it exposes, and is cleared by resetHoldingsCalculator.
     */
    private final HoldingsCalculator holdingsCalculator = new HoldingsCalculator();

    protected StockbrokingTicketProvider(LightstreamerController lightstreamerController,
        NetworkConnectionObserver networkConnectionObserver, LegacyAccountInfoProvider accountInfoProvider,
        String providerKey, RequestStateDatabase requestStateDatabase) {
        super(lightstreamerController, networkConnectionObserver, accountInfoProvider, providerKey, requestStateDatabase);
    }

    @Override
    public void restoreState(Bundle savedState) {
        super.restoreState(savedState);

        // Prices are restored only when present. The keys must match the ones written in
        // saveState.
        if (savedState != null) {
            if (savedState.containsKey("currentMarketOffer")) {
                // The price was saved as a float, so the restored BigDecimal has only float
                // precision, not the exact original value.
                currentMarketOffer = new BigDecimal(savedState.getFloat("currentMarketOffer"));
            }
            if (savedState.containsKey("currentMarketBid")) {
                currentMarketBid = new BigDecimal(savedState.getFloat("currentMarketBid"));
            }
        }
    }

    protected void bindHoldingsUpdatables(MarketDataBindable controller) {
        controller.bindLotSize(holdingsCalculator.getLotSizeUpdatable());
        controller.bindScalingFactor(holdingsCalculator.getScalingFactorUpdatable());
        controller.bindCurrentMarketBid(holdingsCalculator.getSellPriceUpdatable());
        controller.bindLongPositionTotalSize(holdingsCalculator.getSharesHeldUpdatable());
        // Long-position size is bound twice: once to the holdings calculator and once to this
        // provider's own sharesHeld listener.
        controller.bindLongPositionTotalSize(sharesHeldUpdatable);
        controller.bindSellOrderTotalSize(sellOrderTotalSizeUpdatable);
        controller.bindBidSize(sellQuantityUpdatable);
        controller.bindOfferSize(buyQuantityUpdatable);
        controller.bindDefaultTradeCurrencyIsoCode(holdingsCalculator.getCurrencyCodeUpdatable());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addUpdatable(Enum field, Updatable updatable) {
        // Holdings fields are handled by the calculator rather than the superclass, and
        // removeUpdatable must route them the same way.
        if (field instanceof HoldingsCalculator.HoldingsField) {
            holdingsCalculator.register(field, updatable);
        } else {
            super.addUpdatable(field, updatable);
        }
    }

    public void setChargeControllerEnabled(boolean enabled) {
        chargeController.submitIf(enabled);
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);

        if (currentMarketOffer != null) {
            outState.putFloat("currentMarketOffer", currentMarketOffer.floatValue());
        }
        if (currentMarketBid != null) {
            outState.putFloat("currentMarketBid", currentMarketBid.floatValue());
        }
    }

    /**
     * Mirrors bindHoldingsUpdatables call for call with the same instances, so every listener that
     * was bound is released.
     */
    protected void unbindHoldingsUpdatables(MarketDataBindable controller) {
        controller.unbindLotSize(holdingsCalculator.getLotSizeUpdatable());
        controller.unbindScalingFactor(holdingsCalculator.getScalingFactorUpdatable());
        controller.unbindCurrentMarketBid(holdingsCalculator.getSellPriceUpdatable());
        controller.unbindLongPositionTotalSize(holdingsCalculator.getSharesHeldUpdatable());
        controller.unbindLongPositionTotalSize(sharesHeldUpdatable);
        controller.unbindSellOrderTotalSize(sellOrderTotalSizeUpdatable);
        controller.unbindBidSize(sellQuantityUpdatable);
        controller.unbindOfferSize(buyQuantityUpdatable);
        controller.unbindDefaultTradeCurrencyIsoCode(holdingsCalculator.getCurrencyCodeUpdatable());
    }

    @Override
    public void removeUpdatable(Enum field, Updatable updatable) {
        if (field instanceof HoldingsCalculator.HoldingsField) {
            holdingsCalculator.unregister(field, updatable);
        } else {
            super.removeUpdatable(field, updatable);
        }
    }

    public abstract Direction getDirection();

    public abstract BigDecimal getLevel();

    /**
     * Sell orders are priced against the bid and other directions against the offer; the result is
     * null until the matching setter or restoreState provides it.
     */
    public BigDecimal getLivePrice() {
        return getDirection() == Direction.SELL ? currentMarketBid : currentMarketOffer;
    }

    public String getMarketOpeningTime() {
        return marketOpeningTime;
    }

    public abstract OrderType getOrderType();

    public T getRequest() {
        return request;
    }

    public Integer getSellOrderTotalSize() {
        return sellOrderTotalSize;
    }

    public Integer getSharesHeld() {
        return sharesHeld;
    }

    public abstract Integer getSize();

    /**
     * Returns true only for a LIMIT order whose level reaches the touch price and whose quantity
     * at the touch covers the size. For example, a BUY limit at 101 against an offer of 100 gives
     * compareTo 1, times -1 gives -1, so the level is not inside the bid-offer and the method
     * returns true if the quantity covers the size.
     */
    public boolean isOnExchangeQuoteLikelyToBeFilledImmediately() {
        final boolean buy = getDirection() == Direction.BUY;
        // A BUY reads the offer-side quantity and a SELL reads the bid-side quantity. If either
        // string is not an integer, the quantity is treated as unknown, and unknown counts as
        // covering the size.
        final Integer quantity = NumberValidationUtils.isInteger(buyQuantity) && NumberValidationUtils.isInteger(sellQuantity)
            ? Integer.valueOf(buy ? buyQuantity : sellQuantity) : null;
        final boolean quantityCoversSize = quantity == null || quantity >= getSize();
        final boolean levelInsideBidOffer = getLevel().compareTo(getLivePrice())
            * (getDirection() == Direction.BUY ? -1 : 1) > 0;
        return getOrderType() == OrderType.LIMIT && quantityCoversSize && !levelInsideBidOffer;
    }

    public abstract boolean isOrderTypeMarketDay();

    public abstract boolean isQueueIfClosed();

    /**
     * Clears the state built up in the calculator, for example when the ticket switches to a
     * different market.
     */
    protected void resetHoldingsCalculator() {
        holdingsCalculator.reset();
    }

    public void setChargeController(StockbrokingChargeController chargeController) {
        this.chargeController = chargeController;
    }

    public void setCurrentMarketBid(BigDecimal currentMarketBid) {
        this.currentMarketBid = currentMarketBid;
    }

    public void setCurrentMarketOffer(BigDecimal currentMarketOffer) {
        this.currentMarketOffer = currentMarketOffer;
    }

    public abstract void setLevel(BigDecimal level);

    public void setMarketOpeningTime(String marketOpeningTime) {
        this.marketOpeningTime = marketOpeningTime;
    }

    /**
     * Each change to the sell-order total re-runs validation, because the sell limits depend on
     * it.
     */
    public void setSellOrderTotalSize(Integer sellOrderTotalSize) {
        this.sellOrderTotalSize = sellOrderTotalSize;
        Log.debug(TAG, "sellOrderTotalSize set to: " + this.sellOrderTotalSize);
        validate();
    }

    public void setSharesHeld(Integer sharesHeld) {
        this.sharesHeld = sharesHeld;
    }

    /**
     * chargeController must already be set.
     */
    protected void setTradeCurrencyIsoCode(String tradeCurrencyIsoCode) {
        chargeController.setCurrencyCode(tradeCurrencyIsoCode);
    }
}
