/*
 * Requests a market snapshot and applies its results to shared MarketDataContainer state. start
 * fills the reused request from the market's epic and update time and hands it to the requester.
 * When the bindable later reports availability, the listener copies the container's times into the
 * market data and, once per start, promotes best prices and sizes to the displayed ones. release
 * must be called to unregister the listener added in the constructor.
 */
package com.ig.legacy.android.endpoint.market.mini;

import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.android.factory.MiniSnapshotContainer;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.market.mini.MiniSnapshotBindable;
import com.ig.legacy.market.mini.MiniSnapshotController;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.BooleanUtils;
import com.ig.utils.Validate;

public class MiniSnapshotFetcher implements MiniSnapshotController {

    private final MiniSnapshotContainer snapshotContainer;

    private final MarketDataContainer marketData;
    private final Requester<MiniSnapshotRequest> requester;
    private final MiniSnapshotBindable bindable;

    private final MiniSnapshotRequest request = new MiniSnapshotRequest();
    /**
     * Set by start and cleared by applyUpdate, so price promotion happens at most once per start
     * even if availability fires repeatedly.
     */
    boolean pendingUpdate;

    public MiniSnapshotFetcher( final Requester<MiniSnapshotRequest> requester,
                                final MiniSnapshotBindable bindable,
                                final MiniSnapshotContainer snapshotContainer,
                                final MarketDataContainer marketData) {
        Validate.notNull(requester);
        Validate.notNull(bindable);
        Validate.notNull(snapshotContainer);
        Validate.notNull(marketData);

        this.requester = requester;
        this.bindable = bindable;
        this.snapshotContainer = snapshotContainer;
        this.marketData = marketData;
        bindable.addAvailableListener( updateListener );
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor registers it. Null or false availability is ignored.
     */
    private final Updatable<Boolean> updateListener = (available, settings) -> {
        if (BooleanUtils.isTrue(available)) {
            applyUpdate();
        }
    };

    private void applyUpdate() {
        marketData.setClientUpdateTime(snapshotContainer.getClientTime());
        marketData.setUpdateTime(snapshotContainer.getUpdateTime());

        if (pendingUpdate) {
            marketData.setBidFormatted(marketData.getBestBidFormatted());
            marketData.setOfferFormatted(marketData.getBestOfferFormatted());
            marketData.setBidSize(marketData.getBestBidSize());
            marketData.setOfferSize(marketData.getBestOfferSize());
            marketData.setBetterPriceAvailable(false);
            pendingUpdate = false;
        }
    }

    @Override
    public void start() {
        request.setEpic(marketData.getEpic());
        request.setLastUpdateTime(marketData.getUpdateTime());
        this.requester.finish();
        this.requester.load(request);
        pendingUpdate = true;
    }

    @Override
    public void release() {
        bindable.removeAvailableListener(updateListener);
    }
}
