/*
 * Streams the size of one open share position into a MarketDataContainer. loadShareData resets
 * state and loads the positions list, reusing a cached one when allowed; onDataReceived takes the
 * deal id of the first position matching the ISIN and trade currency. restoreFromDatabase then
 * subscribes a per-deal size stream once a deal id exists and the Lightstreamer controller is
 * attached. Every attach also subscribes the OPU subscription, and a detach or a closed position
 * drops the size stream.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import android.content.Context;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.ShareSizeStreamable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsListDataItem;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.gateway.PositionListApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUSubscriptionProvider;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.StringUtils;

import java.util.Collections;

import javax.inject.Inject;

public class ShareSizeStreamingProvider extends BaseProvider<PositionsResponse> {

    private static final String logTag = ShareSizeStreamingProvider.class.getSimpleName();

    private final LightstreamerController lsController;
    private final OPUSubscriptionProvider opuSubscriptionProvider;

    @Inject
    public ShareSizeStreamingProvider(LegacyAccountInfoProvider accountProvider,
                                      LightstreamerController connectionService,
                                      RequestStateDatabase db,
                                      PositionListApi positionListApi,
                                      OPUSubscriptionProvider opuSubscriptionProvider) {
        super(accountProvider, ShareSizeStreamingProvider.class.getName(), db);

        this.lsController = connectionService;
        this.positionListApi = positionListApi;
        this.opuSubscriptionProvider = opuSubscriptionProvider;
    }

    /**
     * Rebuilt on each restoreFromDatabase from the current deal id; null when there is no deal id,
     * which blocks subscribing.
     */
    private LightstreamerSubscription streamingSubscription;
    private LightstreamerSubscription opuSubscription;

    private boolean subscribed;
    private PositionListApi positionListApi;
    private String isin;
    private String dealId;
    private String currencyCode;
    /**
     * Created anew in each loadShareData around the given container, and added to the size
     * subscription when restoreFromDatabase subscribes.
     */
    private ShareSizeStreamable streamable;

    /**
     * The item name is the deal id appended to a fixed prefix, in MERGE mode at rate ONE on the
     * UPDATE field; with no deal id there is nothing to stream.
     */
    private LightstreamerSubscription getLSOpuSizeSubscription() {
        if (dealId == null) {
            return null;
        }
        return new LightstreamerSubscription("V2-M-OPU_SIZE|" + dealId,
                SubscriptionType.MERGE, UpdateRate.ONE, Collections.singletonList(Fid.UPDATE.getFid()));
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

    /**
     * The flag is cleared because a fresh attach has no live stream; the OPU subscription is kept
     * in a field so onLsDisconnected can unsubscribe it.
     */
    private void onLsReady() {
        subscribed = false;
        Log.debug(logTag, "lsService ready");
        restoreFromDatabase();
        opuSubscription = opuSubscriptionProvider.getOPUSubscription();
        lsController.subscribe(opuSubscription);
        Log.debug(logTag, "OPU subscribed");
    }

    private boolean isSubscriptionCapable() {
        return streamingSubscription != null && lsController.isAttached();
    }

    /**
     * The flag is cleared even when no stream was dropped, so the next attach subscribes again.
     */
    private void onLsDisconnected() {
        unsubscribeStreaming();
        if (opuSubscription != null) {
            lsController.unsubscribe(opuSubscription);
        }
        subscribed = false;
    }


    /**
     * Acts only while subscribed and attached; the reference is cleared and the next
     * restoreFromDatabase builds a new one.
     */
    private void unsubscribeStreaming() {
        if (subscribed && isSubscriptionCapable()) {
            lsController.unsubscribe(streamingSubscription);
            Log.debug(logTag, "streaming unsubscribed, using: " + streamingSubscription.getSubscriptionString());
            streamingSubscription = null;
        }
    }

    @Override
    public void deactivate(Context context) {
        super.deactivate(context);
        lsController.detach();
    }

    /**
     * The first match wins; with no match the deal id keeps its value, null right after
     * loadShareData, and nothing is subscribed.
     */
    @Override
    protected void onDataReceived(PositionsResponse dataItem) {
        for (PositionsListDataItem positionListDataItem : dataItem) {
            if (isin != null && isin.equals(positionListDataItem.getIsin())
                    && currencyCode.equals(positionListDataItem.getPositionData().getCurrencyCodeISO())) {
                setDealId(positionListDataItem.getDealId());
                break;
            }
        }
        restoreFromDatabase();
    }


    public void loadShareData(String isin, MarketDataContainer state) {

        // The old stream is unsubscribed before the deal id and streamable are replaced, so it is
        // removed under the old deal id.
        unsubscribeStreaming();
        subscribed = false;
        dealId = null;
        this.isin = isin;
        this.streamable = new ShareSizeStreamable(state);
        this.currencyCode = state.getDefaultTradeCurrencyIsoCode();

        if (getData() != null && !isNewRequestRequired()) {
            Log.debug(logTag, "not sending request, but using existing one ");
            onDataReceived(getData());
        } else {
            requestData(positionListApi.getPositions());
            Log.debug(logTag, "requesting new data");
        }
    }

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
     * restore the subscriptions from saved list
     */
    public void restoreFromDatabase() {
        // A new subscription object is built from the current deal id on every call, but it is
        // only subscribed when the flag is clear.
        streamingSubscription = getLSOpuSizeSubscription();
        if (!subscribed && isSubscriptionCapable()) {
            // The streamable is added before subscribing so the container receives updates from
            // the first one.
            streamingSubscription.addStreamable(streamable);
            lsController.subscribe(streamingSubscription);
            subscribed = true;
            Log.debug(logTag, "size streaming subscribed: " + streamingSubscription.getSubscriptionString());
        } else {
            Log.debug(logTag, "not to subscribe(...), lightStreamerSubscriptionMade ? " +
                    subscribed);
        }
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    /**
     * Compares the stored deal id with the given value; on a match the streamable's long position
     * size is reset and the stream dropped, and clearing the deal id stops a later restore from
     * subscribing it again.
     */
    public void onPositionClosed(String marketId) {
        if (StringUtils.isEqualSequence(this.dealId, marketId)) {
            streamable.resetLongPositionSize();
            unsubscribeStreaming();
            subscribed = false;
            dealId = null;
        }
    }
}
