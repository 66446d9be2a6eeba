/*
 * Supplies the market-specific parts of the subscription valve. getFids chooses which fields to
 * stream from the container's delay, view permission and binary flags. createSubscriptions wraps
 * those fields with the container's epic and feeds into one subscription, and isContainerEmpty
 * defers to the container. The base class calls these when it decides to subscribe, so container
 * state is read at that moment rather than at construction.
 */
package com.ig.legacy.dataprovider.market;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerFeedDescriptor;
import com.ig.legacy.android.lightstreamer.MarketDataLightstreamerSubscriptionBuilder;
import com.ig.legacy.android.lightstreamer.MarketDataStreamable;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.dataprovider.AbstractLightstreamerValve;
import com.ig.utils.Validate;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of a {@link AbstractLightstreamerValve} for the market container.
 */
public final class MarketDataLightstreamerValve extends AbstractLightstreamerValve {

    private final MarketDataContainer container;
    private final MarketDataStreamable streamable;

    /**
     * Container and streamable are checked for null here, while the base constructor checks the
     * field mapper and context.
     */
    public MarketDataLightstreamerValve(LightstreamerController controller,
                                        @NonNull MarketDataContainer container,
                                        UpdatableFieldMapper fieldMapper,
                                        @NonNull MarketDataStreamable streamable,
                                        Context context) {
        super(fieldMapper, context, controller);
        Validate.notNull(container);
        this.container = container;

        Validate.notNull(streamable);
        this.streamable = streamable;
    }

    @Override
    protected List<LightstreamerSubscription> createSubscriptions(List<Fid> fids) {
        MarketDataLightstreamerSubscriptionBuilder builder =
                new MarketDataLightstreamerSubscriptionBuilder(isDelayedMarket());

        builder.setUpdateFrequency(UpdateRate.FIVE);

        // This method will be invoked only if the container is not empty.
        final ViewPermission viewPermission = container.getViewPermission();

        // A scaling factor counts only when present and above one, so null or 1.0 gives false and
        // 100 gives true.
        boolean scaled = container.getScalingFactor() != null && container.getScalingFactor() > 1.f;
        LightstreamerFeedDescriptor feedDescriptor = LightstreamerFeedDescriptor.V2_F;

        // The DMA, audited and stockbroking flags and the V2_F feed descriptor are the same for
        // every market. Only the epic, feeds, scaling, MTF flag and view permission vary with the
        // container.
        builder.setEpic(container.getEpic());
        builder.setSubscriptionFeedsContainer(container.getSubscriptionFeeds());
        builder.setScaled(scaled);
        builder.setDmaSubscription(true);
        builder.setAudited(false);
        builder.setFids(fids);
        builder.setViewPermission(viewPermission);
        builder.setStockbroking(true);
        builder.setMtfAvailable(container.isMtfAvailable());
        builder.setLightstreamerFeedDescriptor(feedDescriptor);
        builder.setStreamable(streamable);

        LightstreamerSubscription subscription = builder.build();

        // The base class works with a list; this valve always returns exactly one subscription in
        // it.
        List<LightstreamerSubscription> lightstreamerSubscriptions = new ArrayList<>();
        lightstreamerSubscriptions.add(subscription);

        return lightstreamerSubscriptions;
    }

    @Override
    protected List<Fid> getFids() {
        final ViewPermission viewPermission = container.getViewPermission();

        // The order of additions fixes the order of the ids passed to the subscription builder.
        // Seven ids are always added, followed by two sizes, two prices and two underlying prices,
        // giving 13 for a market with no extras. Level-two permission adds 16 depth ids and a fast
        // binary market adds 2 more, for at most 31.
        List<Fid> fids = new ArrayList<>();
        fids.add(Fid.UPDATE_TIME);
        fids.add(Fid.PERCENTAGE_CHANGE);
        fids.add(Fid.UNCONTROLLED_MARKET_STATUS);
        fids.add(Fid.LTP);
        fids.add(Fid.L2_HIGH);
        fids.add(Fid.L2_LOW);
        fids.add(Fid.L2_NET_CHANGE);

        // Delayed markets stream best bid and offer sizes, others plain bid and offer sizes; the
        // same choice is made again for prices further down.
        if (container.isDelayedMarket()) {
            fids.add(Fid.BEST_BID_SIZE);
            fids.add(Fid.BEST_OFFER_SIZE);
        } else {
            fids.add(Fid.BID_SIZE);
            fids.add(Fid.OFFER_SIZE);
        }

        // Only level-two permission requests depth levels 2 to 5, with four sizes and four prices
        // per side.
        if (ViewPermission.L2 == viewPermission) {
            fids.add(Fid.BID_SIZE_2);
            fids.add(Fid.BID_SIZE_3);
            fids.add(Fid.BID_SIZE_4);
            fids.add(Fid.BID_SIZE_5);

            fids.add(Fid.OFFER_SIZE_2);
            fids.add(Fid.OFFER_SIZE_3);
            fids.add(Fid.OFFER_SIZE_4);
            fids.add(Fid.OFFER_SIZE_5);

            fids.add(Fid.BID_PRICE_2);
            fids.add(Fid.BID_PRICE_3);
            fids.add(Fid.BID_PRICE_4);
            fids.add(Fid.BID_PRICE_5);

            fids.add(Fid.OFFER_PRICE_2);
            fids.add(Fid.OFFER_PRICE_3);
            fids.add(Fid.OFFER_PRICE_4);
            fids.add(Fid.OFFER_PRICE_5);
        }

        if (container.isFastBinary()) {
            fids.add(Fid.DISPLAY_BID);
            fids.add(Fid.BINARY_ODDS);
        }

        // Bid/Offer or best Bid/Offer depending on whether the market is delayed.
        if (container.isDelayedMarket()) {
            fids.add(Fid.BEST_BID);
            fids.add(Fid.BEST_OFFER);
        } else {
            fids.add(Fid.DISPLAY_BID);
            fids.add(Fid.DISPLAY_OFFER);
        }

        fids.add(Fid.UNDERLYING_BID);
        fids.add(Fid.UNDERLYING_ASK);

        return fids;
    }

    @Override
    protected boolean isContainerEmpty() {
        return container.isEmpty();
    }

    /**
     * Passes the container's delayed flag through as a Boolean for the subscription builder.
     */
    private Boolean isDelayedMarket() {
        return container.isDelayedMarket();
    }
}
