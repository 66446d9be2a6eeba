/*
 * Pairs one working order with its market and serves both as a single streamable row. register
 * routes each field by its enum type to the market, the working order or this object. As listener
 * on both children it turns market price-invalidation and status signals into its own latest-price
 * and market-status updates, showing offer or bid by order direction, or the delay time for
 * delayed markets. Equality and hash use only the deal id, and ordering by instrument name then
 * creation time keeps WorkingOrderListResponse sorted on every add.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.list;

import android.util.Log;

import com.ig.legacy.android.endpoint.dealingrest.dealing.InternalUpdateListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.MarketDescription;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.MarketStatusData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.list.MarketListData;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.EqualsBuilder;
import com.ig.legacy.utils.HashCodeBuilder;

import java.util.List;

/**
 * Adapter class for {@link MarketListData} and {@link WorkingOrderListData}.
 */
public class WorkingOrderResponse extends Streamable implements Streamable.UpdateListener, Comparable<WorkingOrderResponse>, InternalUpdateListener {

    /**
     * Supported click actions for working orders.
     */
    public enum WorkingOrderListAction {
        DISPLAY_DETAILS,
        DISPLAY_CHART,
        NEW_WORKING_ORDER,
        EDIT_WORKING_ORDER,
        DELETE_WORKING_ORDER,
        MARKET_DATA,
        NEWS,
        ADD_TO_WATCHLIST,
        MARKET_INFO,
        SET_ALERT,
        NONE;
    }

    public enum WorkingOrderResponseUpdatableFields {
        WORKING_ORDER_RESPONSE_LATEST_PRICE,
        MARKET_STATUS
    }

    private MarketListData market;
    private WorkingOrderListData workingOrder;
    private final DisplaySettings displaySettings = new DisplaySettings();

    /**
     * WorkingOrderResponse no-arg constructor.
     */
    public WorkingOrderResponse() { }

    /**
     * Called from both setters and acts only once market and order are both set, so either may be
     * set first. The description is stored on the market and copied into market status later.
     */
    private void updateMarketDescription() {
        if (this.market != null && this.workingOrder != null) {
            MarketDescription marketDescription =
                    MarketDescription.createWithWorkingOrder(this.market, this.workingOrder);
            this.market.setMarketDescription(marketDescription);
        }
    }

    /**
     * Sends status only when the market has both an editable value and a status; market and
     * workingOrder must both be set. The DMA-only flag comes from the order's isDMA, not its DMA
     * object.
     */
    private void updateMarketStatus() {
        if (this.market.getEditable() != null &&
                this.market.getMarketStatus() != null) {
            MarketStatusData marketStatusData = new MarketStatusData();
            marketStatusData.setDmaTradableOnly(this.workingOrder.getIsDMA());
            marketStatusData.setDescription(this.market.getMarketDescription());
            marketStatusData.setMarketStatus(this.market.getMarketStatus());
            update(WorkingOrderResponseUpdatableFields.MARKET_STATUS, marketStatusData, null);
        }
    }

    private String getLatestColumnValue(){
        // if market delayed override the defaults and return delay time
        if(market.isDelayedMarket()){
            return market.getDelayTime().toString();
        }
        //otherwise return the latest price
        return getLatestDisplayPrice();
    }

    private String getLatestDisplayPrice() {
        // Buy orders show the offer; every other direction, a null one included, shows the bid.
        if (Direction.BUY.equals(this.workingOrder.getDirection())) {
            return market.getDisplayOffer();
        } else {
            return market.getDisplayBid();
        }
    }

    /**
     * @see java.lang.Comparable#compareTo(Object)
     * @param other a {@link WorkingOrderResponse}
     * @return an integer
     */
    @Override
    public int compareTo(WorkingOrderResponse other) {
        int ret = 0;
        // Any exception, such as a missing market or instrument name, is logged and yields 0, so
        // that pair sorts as equal.
        try {
            ret = getMarket().getInstrumentName()
                .compareToIgnoreCase(other.getMarket().getInstrumentName());
            // Same instrument name: the earlier creation date sorts first, and equal dates stay 0.
            if (ret == 0){
                if (getWorkingOrder().getCreatedDate() < other.getWorkingOrder().getCreatedDate()) {
                    ret = -1;
                } else if (getWorkingOrder().getCreatedDate() > other.getWorkingOrder().getCreatedDate()){
                    ret = 1;
                }
            }
        } catch (Exception e) {
            Log.e("WorkingOrderResponse", "Sorting error: " + e.getMessage());
        }
        return ret;
    }

    /**
     * @see com.ig.legacy.android.endpoint.lightstreamer.Streamable
     *  .UpdateListener#onUpdate(UpdateInfo)
     */
    @Override
    public void onUpdate(UpdateInfo updateInfo) {

    }

    @Override
    public void onUpdate(Enum<?> field) {
        // Reacts to only two market fields. Price invalidation republishes the latest column with
        // the delayed flag, and a status change rebuilds status only when something registered for
        // it.
        displaySettings.clear();
        if(field.equals(MarketListData.MarketDataUpdatableFields.INVALIDATE_LATEST_PRICE)) {
            displaySettings.put(DisplaySettings.Field.DELAYED, this.market.isDelayedMarket());
            update(WorkingOrderResponseUpdatableFields.WORKING_ORDER_RESPONSE_LATEST_PRICE, this.getLatestColumnValue(), displaySettings);
        }
        if(MarketListData.MarketDataUpdatableFields.MARKET_STATUS.equals(field) &&
                hasUpdatables(WorkingOrderResponseUpdatableFields.MARKET_STATUS)) {
            this.updateMarketStatus();
        }
    }

    @Override
    public synchronized void register(final Enum<?> field, final Updatable<?> updatable) {
        // The settings object is shared with onUpdate, so it is cleared before use here as well.
        displaySettings.clear();
        // Routes by the enum type of the key: market keys go to the market, order keys to the
        // working order, and this class's own keys register here with an initial value sent at
        // once.
        if (field instanceof MarketListData.MarketDataUpdatableFields) {
            market.register(field, updatable);
        } else if (field instanceof WorkingOrderListData.WorkingOrderListDataUpdatableFields) {
            this.workingOrder.register(field, updatable);
        } else if (field instanceof WorkingOrderResponseUpdatableFields) {
            super.register(field, updatable);
            switch((WorkingOrderResponseUpdatableFields)field) {
                case WORKING_ORDER_RESPONSE_LATEST_PRICE:
                    displaySettings.put(DisplaySettings.Field.DELAYED, this.market.isDelayedMarket());
                    applyUpdate(updatable, this.getLatestColumnValue(), displaySettings);
                    break;
                case MARKET_STATUS:
                    this.updateMarketStatus();
                    break;
            }
        } else {
            // Keys of any other enum type register on this object with no initial value.
            super.register(field, updatable);
        }
    }

    @Override
    public void clear() {
        super.clear();
        // Clears both children too, so both must be set.
        this.market.clear();
        workingOrder.clear();
    }

    @Override
    public boolean equals(final Object obj) {
        boolean ret = false;
        if (obj instanceof WorkingOrderResponse) {
            final WorkingOrderResponse p = (WorkingOrderResponse) obj;
            // Two rows are equal when their orders share a deal id; the market is not compared,
            // matching hashCode.
            ret = new EqualsBuilder()
                .append(getWorkingOrder().getDealId(), p.getWorkingOrder().getDealId())
                .isEquals();
        }

        return ret;
    }

    WorkingOrderListAction getDefaultClickAction() {
        // The one fixed epic compared here gets no click action and every other epic opens
        // details; market and its epic must be non-null.
        if (market.getEpic().equals("ZZ.Z.UNPRICED.DEAL.IP")) {
            return WorkingOrderListAction.NONE;
        } else {
            return WorkingOrderListAction.DISPLAY_DETAILS;
        }
    }

    /**
     * @return a collection of LightstreamerSubscriptions
     */
    List<LightstreamerSubscription> getLightStreamerSubscriptions() {
        // The list from the market is extended in place with the order's own subscription, so the
        // order needs its market set first.
        List<LightstreamerSubscription> streamerSubs = this.market.createSubscriptions(false);
        streamerSubs.add(this.workingOrder.getSubscription());
        return streamerSubs;
    }

    public MarketListData getMarket() {
        return this.market;
    }

    public WorkingOrderListData getWorkingOrder() {
        return this.workingOrder;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(getWorkingOrder().getDealId()).getTotal();
    }

    boolean isDMAInteractable() {
        return workingOrder.isDMAInteractable();
    }

    public void setEpic(MarketListData market) {
        // Takes a market object, not an epic string, and only delegates to setMarket.
        setMarket(market);
    }

    public void setMarket(MarketListData market) {
        this.market = market;
        // Hands the new market to an existing order so its level text is reformatted;
        // setWorkingOrder covers the case where the order comes later.
        if (workingOrder != null) {
            workingOrder.setMarket(this.market);
            updateMarketDescription();
        }
        // Registers this object on the market for both listener kinds, so market must be non-null
        // here.
        this.market.setInternalUpdateListener(this);
        this.market.setUpdateListener(this);
    }

    public void setWorkingOrder(WorkingOrderListData workingOrder) {
        this.workingOrder = workingOrder;
        // Passes the current market even when it is null; setLevel then skips level formatting
        // until a market arrives through setMarket.
        workingOrder.setMarket(market);
        workingOrder.setUpdateListener(this);
        updateMarketDescription();
    }
}
