/*
 * Collects an epic, a field list and market flags through setters, then build turns them into a
 * MERGE LightstreamerSubscription with the configured update rate and the field schema. The
 * subscription key joins the feed descriptor id, the comma-joined fids, any modifiers from
 * buildModifiers and the epic with the suffix from buildEpicSuffix. setEpic, setFids,
 * setViewPermission and setLightstreamerFeedDescriptor must all be called before build, because
 * the key code reads all four. reset returns flags and fields to their defaults for reuse but
 * leaves the epic in place.
 */
package com.ig.legacy.android.lightstreamer;

import com.ig.legacy.android.endpoint.dealingrest.market.list.SubscriptionFeed;
import com.ig.legacy.android.endpoint.dealingrest.market.list.SubscriptionFeedContainer;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates a LightstreamerSubscription based on an epic and a list of fields to subscribe for.
 */
public class MarketDataLightstreamerSubscriptionBuilder {

    private String epic;

    private ViewPermission viewPermission;

    private Streamable streamable;

    /**
     * Starts at UpdateRate.ONE, and reset puts it back there, so a reused builder does not keep an
     * earlier rate.
     */
    private UpdateRate updateRate = UpdateRate.ONE;

    private boolean stockbroking;
    private boolean mtfAvailable;
    private boolean audited;
    private boolean scaled;

    private boolean dmaSubscription;

    /**
     * schema and fids are parallel lists filled together by setFids, so index i in both comes from
     * the same Fid; schema goes to the subscription and fids go into the key.
     */
    private List<String> schema;
    private List<String> fids;
    private LightstreamerFeedDescriptor feedDescriptor;

    /**
     * The tablet flag is not stored, so every instance starts from the same field defaults.
     */
    public MarketDataLightstreamerSubscriptionBuilder(boolean tablet) {
    }

    /**
     * Build the suffix appended to the epic name
     *
     * @return epic suffix
     */
    private String buildEpicSuffix() {
        StringBuilder stringBuilder = new StringBuilder();
        // Both suffixes can stack: with a free view permission, MTF available, stockbroking and
        // DMA, epic X becomes X.FREE.L2.
        if (isNoFeeWithMtf()) {
            stringBuilder.append(".FREE");
        }
        if (stockbroking && dmaSubscription) {
            stringBuilder.append(".L2");
        }
        return stringBuilder.toString();
    }

    /**
     * Build a modifier set for the subscription
     *
     * @return modifier set
     */
    private Set<SubscriptionModifier> buildModifiers() {
        Set<SubscriptionModifier> modifiers = new HashSet<SubscriptionModifier>();

        // A DMA subscription never gets a modifier, so its key has no ":" parts even when scaled
        // or audited is set.
        if (!dmaSubscription) {
            if (scaled) {
                modifiers.add(SubscriptionModifier.SCALED);
            }

            // AUDIT takes priority over PUBLIC: an audited non-stockbroking market is never marked
            // PUBLIC. A delayed market gets PUBLIC only when that audit case does not apply.
            if (audited && !stockbroking) {
                modifiers.add(SubscriptionModifier.AUDIT);
            } else if (isDelayedMarket()) {
                modifiers.add(SubscriptionModifier.PUBLIC);
            }
        }

        return modifiers;
    }

    /**
     * Returns the subscription key for this subscription.
     *
     * @return the subscription key
     */
    private String buildSubscriptionKey() {
        StringBuilder builder = new StringBuilder();

        // No separator is placed between the id and the fids, so id M, fids [a, b], modifier
        // SCALED and epic X give "Ma,b:SCALED|X".
        builder.append(feedDescriptor.getId());

        builder.append(StringUtils.joinIterable(fids, ","));

        SubscriptionFeed subscriptionFeed = getSubscriptionFeed();

        for (SubscriptionModifier modifier : subscriptionFeed.getModifiers()) {
            // UNKNOWN entries are left out of the key.
            if (modifier != SubscriptionModifier.UNKNOWN) {
                builder.append(":");
                builder.append(modifier);
            }
        }

        builder.append("|").append(subscriptionFeed.getEpic());

        return builder.toString();
    }

    /**
     * Build naming structure for this feed based on current state
     *
     * @return constructed feed naming
     */
    private SubscriptionFeed getSubscriptionFeed() {
        SubscriptionFeed subscriptionFeed = new SubscriptionFeed();
        subscriptionFeed.setEpic(epic + buildEpicSuffix());
        subscriptionFeed.setModifiers(buildModifiers());
        return subscriptionFeed;
    }

    /**
     * Returns {@code true} if the market is a delayed market.
     *
     * @return {@code true} if the market is a delayed market
     */
    private boolean isDelayedMarket() {
        // Needs a non-null view permission. With a free permission, exactly one of this and
        // isNoFeeWithMtf is true, depending on mtfAvailable.
        return viewPermission.isFreePermission() && !mtfAvailable;
    }

    /**
     * Returns {@code true} if the user can see no-fee MTF
     *
     * @return {@code true} if the user can see no-fee MTF
     */
    private boolean isNoFeeWithMtf() {
        return viewPermission.isFreePermission() && mtfAvailable;
    }

    public LightstreamerSubscription build() {
        // Throws NullPointerException if the view permission or feed descriptor is null, which is
        // the state reset leaves them in.
        LightstreamerSubscription subscription = new LightstreamerSubscription(buildSubscriptionKey(), SubscriptionType.MERGE, updateRate, schema);
        subscription.addStreamable(streamable);
        return subscription;
    }

    /**
     * After this, fids and schema are empty lists rather than null. The view permission and feed
     * descriptor must be set again before build.
     */
    public void reset() {
        setUpdateFrequency(UpdateRate.ONE);
        setSubscriptionFeedsContainer(null);
        setScaled(false);
        setAudited(false);
        setFids(null);
        setViewPermission(null);
        setStockbroking(false);
        setMtfAvailable(false);
        setLightstreamerFeedDescriptor(null);
        setStreamable(null);
        setUseBestPrice(false);
        setDmaSubscription(false);
    }

    public void setFids(List<Fid> fids) {
        // New lists are made on every call, so lists returned earlier by getSchema or getFids are
        // not changed by it, and a null argument leaves both lists empty.
        this.fids = new ArrayList<String>();
        this.schema = new ArrayList<String>();

        if (fids != null) {
            for (Fid fid : fids) {
                this.fids.add(fid.getFid());
                this.schema.add(fid.getSchema());
            }
        }
    }

    public List<String> getSchema() {
        return schema;
    }
    
    public List<String> getFids() {
        return fids;
    }

    public void setAudited(boolean audited) {
        this.audited = audited;
    }

    public void setDmaSubscription(boolean dmaSubscription) {
        this.dmaSubscription = dmaSubscription;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setLightstreamerFeedDescriptor(LightstreamerFeedDescriptor feedDescriptor) {
        this.feedDescriptor = feedDescriptor;
    }

    public void setMtfAvailable(boolean mtfAvailable) {
        this.mtfAvailable = mtfAvailable;
    }

    public void setScaled(boolean scaled) {
        this.scaled = scaled;
    }

    public void setStockbroking(boolean stockbroking) {
        this.stockbroking = stockbroking;
    }

    public void setStreamable(Streamable streamable) {
        this.streamable = streamable;
    }

    public void setUpdateFrequency(UpdateRate updateRate) {
        this.updateRate = updateRate;
    }

    public void setViewPermission(ViewPermission viewPermission) {
        this.viewPermission = viewPermission;
    }

    /**
     * The method body is empty, so the container passed in has no effect on build.
     */
    public void setSubscriptionFeedsContainer(SubscriptionFeedContainer container) {

    }

    public void setUseBestPrice(boolean useBestPrice) {
    }

}
