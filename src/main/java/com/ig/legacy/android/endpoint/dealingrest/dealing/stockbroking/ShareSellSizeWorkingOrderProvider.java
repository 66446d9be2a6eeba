/*
 * Keeps a running total of the sizes of sell working orders that match one instrument's ISIN and
 * trade currency, and writes that total into a MarketDataContainer whenever it changes.
 * loadWorkingOrders sets the target and either reuses the cached order list or requests a fresh
 * one; onDataReceived then builds, once, a map from deal id to last known size plus a per-order
 * size stream. restoreFromDatabase subscribes those streams as one merged batch while the
 * Lightstreamer controller is attached, and the attach and detach callbacks redo or undo that.
 * Size updates, additions and deletions each adjust the total by the difference, so it stays equal
 * to the sum of the map's sizes.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import android.content.Context;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.ShareSellSizeStreamable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.list.WorkingOrderListData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.list.WorkingOrderListResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.list.WorkingOrderResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.list.gateway.OrderListApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUSubscriptionProvider;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscriptionMerger;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.legacy.utils.core.logs.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Registered as the listener of every ShareSellSizeStreamable it creates, so per-order size
 * updates come back through onSizeChanged together with their deal id.
 */
public class ShareSellSizeWorkingOrderProvider extends BaseProvider<WorkingOrderListResponse>
        implements ShareSellSizeStreamable.ShareSellSizeChangeListener {

    private static final String logTag = ShareSellSizeWorkingOrderProvider.class.getSimpleName();

    private final LightstreamerController lsController;
    private final WOUSubscriptionProvider wouSubscriptionProvider;

    @Inject
    public ShareSellSizeWorkingOrderProvider(LegacyAccountInfoProvider accountProvider,
                                             LightstreamerController connectionService,
                                             RequestStateDatabase db,
                                             OrderListApi orderListApi,
                                             WOUSubscriptionProvider wouSubscriptionProvider) {
        super(accountProvider, ShareSellSizeWorkingOrderProvider.class.getName(), db);

        this.lsController = connectionService;
        this.orderListApi = orderListApi;
        this.wouSubscriptionProvider = wouSubscriptionProvider;
    }

    /**
     * Flat list of the map's subscriptions, rebuilt by buildSubscriptionList and set to null after
     * a flush; subscribeAll and unsubscribeAll both receive its merged form.
     */
    List<LightstreamerSubscription> subscriptions;
    private OrderListApi orderListApi;
    private String isin;
    private String currencyCode;
    /**
     * Sum of the sellSize of all map entries; it starts at 0 when the map is built and is
     * republished to the container after every change.
     */
    private Integer sellOrderTotalSize;
    private MarketDataContainer marketDataContainer;
    /**
     * Keyed by deal id. Null means no order list has been processed yet; once built it is never
     * replaced, so later onDataReceived calls only republish the total and restore the streams.
     */
    private Map<String, SizeAndLsSubscription> sizeAndLsSubscriptions;
    /**
     * Deal id of an order being edited; that order is left out of the map and the total, but only
     * if this is set before the map is built.
     */
    private String editDealId;

    /**
     * True while the merged size batch is live; it keeps the batch from being subscribed or
     * unsubscribed twice.
     */
    private boolean subscribed;
    /**
     * Whether the WOU subscription is added on attach and removed on detach, as chosen by the last
     * loadWorkingOrders call.
     */
    private boolean wouRequested;

    /**
     * Each order gets its own MERGE subscription at update rate ONE on the single UPDATE field,
     * with the deal id appended to the item name so one stream maps to one order; the streamable
     * carries the deal id back to onSizeChanged.
     */
    private LightstreamerSubscription createSizeSubscription(String dealId) {
        ShareSellSizeStreamable streamable = new ShareSellSizeStreamable(dealId, this);
        LightstreamerSubscription lssub = new LightstreamerSubscription("V2-M-WO_CONTRACT_SIZE|" + dealId, SubscriptionType.MERGE, UpdateRate.ONE, Collections.singletonList(Fid.UPDATE.getFid()));
        lssub.addStreamable(streamable);
        return lssub;
    }

    /**
     * Leaves an empty list when the map is null or empty, which makes canSubscribe false so
     * nothing is sent.
     */
    private void buildSubscriptionList() {
        subscriptions = new ArrayList<>();
        if (sizeAndLsSubscriptions != null && sizeAndLsSubscriptions.size() > 0) {
            for (String key : sizeAndLsSubscriptions.keySet()) {
                subscriptions.add(sizeAndLsSubscriptions.get(key).getLightstreamerSubscription());
            }
        }
    }

    private final LightstreamerController.Listener lsListener = new LightstreamerController.Listener() {
        @Override
        public void onDetached() {
            onLsDisconnected();

        }

        @Override
        public void onAttached() {
            onLsReady();
        }
    };

    private boolean canSubscribe() {
        return subscriptions != null && subscriptions.size() > 0 && lsController.isAttached();
    }

    /**
     * A fresh attach starts with no live subscriptions, so the flag is cleared before
     * restoreFromDatabase; left set, restoreFromDatabase would skip subscribing.
     */
    private void onLsReady() {
        subscribed = false;
        Log.debug(logTag, "lsService ready");
        restoreFromDatabase();

        if (wouRequested) {
            LightstreamerSubscription wouSubscription = wouSubscriptionProvider.getWOUSubscription();
            lsController.subscribe(wouSubscription);
            Log.debug(logTag, "LS subscription made for WOU ");
        }


    }

    /**
     * Removes the WOU subscription only when it was requested, then drops the size batch through
     * flushPendingSubscriptions, which acts only if the batch is marked subscribed and
     * canSubscribe still holds.
     */
    private void onLsDisconnected() {
        if (wouRequested) {
            LightstreamerSubscription wouSubscription = wouSubscriptionProvider.getWOUSubscription();
            lsController.unsubscribe(wouSubscription);
        }
        flushPendingSubscriptions();
    }

    /**
     * Unsubscribes the same merged form that restoreFromDatabase subscribed, then clears the flag
     * and the list; the list is rebuilt from the map on the next restore.
     */
    private void flushPendingSubscriptions() {
        if (subscribed && canSubscribe()) {
            subscribed = false;
            LightstreamerSubscriptionMerger merger = new LightstreamerSubscriptionMerger();
            lsController.unsubscribeAll(merger.merge(subscriptions));
            subscriptions = null;
        }
    }

    @Override
    public void deactivate(Context context) {
        super.deactivate(context);
        lsController.detach();
    }

    /**
     * Example: orders A sell 100, B sell 50 and C buy 30, all on the target ISIN and currency,
     * with B being edited, give a map holding only A and a total of 100. The total is published
     * and the streams restored even when the map already existed.
     */
    @Override
    protected void onDataReceived(WorkingOrderListResponse dataItem) {
        if (sizeAndLsSubscriptions == null) {
            sizeAndLsSubscriptions = new HashMap<>();
            sellOrderTotalSize = 0;
            for (WorkingOrderResponse woResponse : dataItem) {
                WorkingOrderListData workingOrderData = woResponse.getWorkingOrder();
                String dealId = workingOrderData.getDealId();
                if (editDealId != null && dealId.equals(editDealId)) {
                    // ignore the working order being edited
                    continue;
                }
                if (isin != null && isin.equals(workingOrderData.getIsin())
                        && currencyCode.equals(workingOrderData.getCurrencyCodeISO())
                        && Direction.SELL == workingOrderData.getDirection() && dealId != null) {

                    LightstreamerSubscription lightstreamerSubscription = createSizeSubscription(dealId);
                    SizeAndLsSubscription sizeAndLs = new SizeAndLsSubscription();
                    Integer size = Integer.valueOf(workingOrderData.getSize());
                    sellOrderTotalSize = sellOrderTotalSize + size;
                    sizeAndLs.setSellSize(size);
                    sizeAndLs.setLightstreamerSubscription(lightstreamerSubscription);
                    sizeAndLsSubscriptions.put(dealId, sizeAndLs);
                }
            }
        }

        marketDataContainer.setSellOrderTotalSize(sellOrderTotalSize);
        restoreFromDatabase();
    }


    /**
     * Does nothing before the map exists or for an unknown deal id. Example: a total of 150 with B
     * stored at 50; deleting B publishes 100.
     */
    public void onWorkingOrderDeleted(String dealId) {

        Log.debug(logTag, "onWorkingOrderDeleted, dealId: " + dealId);

        if (sizeAndLsSubscriptions == null) {
            return;
        }

        SizeAndLsSubscription sizeAndLsSubscription = sizeAndLsSubscriptions.get(dealId);
        if (sizeAndLsSubscription == null) {
            return;
        }

        // The stream is unsubscribed only while attached. The entry and its size are removed
        // either way, so a later attach does not subscribe it again.
        if (lsController.isAttached()) {
            LightstreamerSubscription lssub = sizeAndLsSubscriptions.get(dealId).getLightstreamerSubscription();
            if (lssub != null) {
                lsController.unsubscribe(lssub);
                Log.debug(logTag, "LS subscription unsubscribed for " + dealId);
            }
        }
        sellOrderTotalSize = sellOrderTotalSize - sizeAndLsSubscription.getSellSize();
        marketDataContainer.setSellOrderTotalSize(sellOrderTotalSize);
        sizeAndLsSubscriptions.remove(dealId);
    }


    /**
     * Applies only the difference between the new and the stored size. Example: A stored at 100
     * with a total of 150; an update of 60 gives 150 + 60 - 100 = 110 and stores 60. An equal size
     * changes nothing, and an unknown deal id is only logged.
     */
    @Override
    public void onSizeChanged(String dealId, int size) {
        SizeAndLsSubscription sizeAndLsSubscription = sizeAndLsSubscriptions.get(dealId);
        if (sizeAndLsSubscription != null) {
            int sellSize = sizeAndLsSubscription.getSellSize();
            if (size != sellSize) {
                sellOrderTotalSize = sellOrderTotalSize + size - sellSize;
                sizeAndLsSubscription.setSellSize(size);
                marketDataContainer.setSellOrderTotalSize(sellOrderTotalSize);
                Log.debug(logTag, "dealId :" + dealId + ", oldSize: " + sellSize + ", newSellSize: " + size);
            }
        } else {
            Log.debug(logTag, "onShareSellSizeChange sizeAndLsSubscription null");
        }
    }

    /**
     * Must run before any order list arrives, because onDataReceived writes to the container set
     * here; the currency comes from the container's default trade currency.
     */
    public void loadWorkingOrders(String isin, MarketDataContainer state, boolean isWOUStreamingNeeded) {
        this.isin = isin;
        this.currencyCode = state.getDefaultTradeCurrencyIsoCode();
        this.marketDataContainer = state;
        this.wouRequested = isWOUStreamingNeeded;

        // Reuses the cached list when one exists and no new request is required, so onDataReceived
        // runs at once; otherwise the list arrives later through requestData.
        if (getData() != null && !isNewRequestRequired()) {
            Log.debug(logTag, "not sending request, but using existing WO list");
            onDataReceived(getData());

        } else {
            requestData(orderListApi.getWorkingOrders());
            Log.debug(logTag, "requesting WO list");

        }
    }


    /**
     * @param dealId   the deal id for the added working order
     * @param sellSize the sell order size to be added
     */
    public void onWorkingOrderAdded(String dealId, String sellSize) {
        // Ignored until the map is built, for a deal id already in the map, or when the size is
        // not an integer. Example: a total of 100 and sellSize "25" for a new deal give 125.
        Log.debug(logTag, "onWorkingOrderAdded dealId: " + dealId + ", sellSize: " + sellSize);
        if (sizeAndLsSubscriptions == null) {
            return;
        }
        SizeAndLsSubscription sizeAndLsSubscription = sizeAndLsSubscriptions.get(dealId);
        if (NumberValidationUtils.isInteger(sellSize) && sizeAndLsSubscription == null) {
            sellOrderTotalSize = sellOrderTotalSize + Integer.valueOf(sellSize);
            marketDataContainer.setSellOrderTotalSize(sellOrderTotalSize);
            LightstreamerSubscription lightstreamerSubscription = createSizeSubscription(dealId);
            SizeAndLsSubscription sizeAndLs = new SizeAndLsSubscription();
            sizeAndLs.setSellSize(Integer.valueOf(sellSize));
            sizeAndLs.setLightstreamerSubscription(lightstreamerSubscription);
            sizeAndLsSubscriptions.put(dealId, sizeAndLs);
            // When detached the entry stays in the map, so the next attach picks it up through
            // restoreFromDatabase and buildSubscriptionList.
            if (lsController.isAttached()) {
                lsController.subscribe(lightstreamerSubscription);
                Log.debug(logTag, "LS subscription made for " + dealId);
            }
        }
    }

    /**
     * Attaching with lsListener makes onLsReady run on attach, and that is where the subscriptions
     * are made.
     */
    @Override
    public void activate(Context context) {
        super.activate(context);
        lsController.attach(context, lsListener);
    }

    @Override
    protected void onReset() {
        Log.debug(logTag, "error received: " + getErrorData());
    }


    /**
     * Currency taken from the container in the last loadWorkingOrders call; null before any call.
     */
    public String getDefaultCurrencyIsoCode() {
        return this.currencyCode;
    }

    /**
     * restore the subscriptions from saved list
     */
    public void restoreFromDatabase() {
        // Unsubscribing first clears the flag, so the list rebuilt from the map, which may have
        // gained or lost orders, is subscribed afresh as one merged batch instead of being
        // skipped.
        flushPendingSubscriptions();
        buildSubscriptionList();
        if (!subscribed && canSubscribe()) {
            LightstreamerSubscriptionMerger merger = new LightstreamerSubscriptionMerger();
            lsController.subscribeAll(merger.merge(subscriptions));
            subscribed = true;
            Log.debug(logTag, "LS subscription made for WOs contract size changes");
        } else {
            Log.debug(logTag, "not ready to subscribe(...)");
        }
    }

    /**
     * Has an effect on the map and total only if set before the order list is first processed.
     */
    public void setEditOrderDealId(String dealId) {
        this.editDealId = dealId;
    }

    /**
     * Pairs an order's last known sell size with its size stream, so the total can be corrected by
     * difference and the stream unsubscribed on deletion.
     */
    private class SizeAndLsSubscription {

        int sellSize;
        LightstreamerSubscription lightstreamerSubscription;

        public int getSellSize() {
            return sellSize;
        }

        public LightstreamerSubscription getLightstreamerSubscription() {
            return lightstreamerSubscription;
        }

        public void setSellSize(int size) {
            this.sellSize = size;
        }

        public void setLightstreamerSubscription(LightstreamerSubscription sub) {
            this.lightstreamerSubscription = sub;
        }
    }
}
