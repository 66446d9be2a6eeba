/*
 * Applies streamed updates to a shared MarketDataContainer. onUpdate casts the update to
 * SchemaBasedUpdateInfo and copies a field only when it is in the schema and changed in this
 * update, so fields that did not change keep their stored values. Fields are applied in a fixed
 * order, so later fields overwrite earlier ones: AUDITED_BEST_BID/OFFER after BEST_BID/OFFER, and
 * the L2 net change, high and low after the plain ones. Depth sizes and prices go through
 * updateDepth. When an audited best price differs from the stored one on a delayed market, the
 * container is reset after all fields are written.
 */
package com.ig.legacy.android.lightstreamer;

import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModelDeserializer;
import com.ig.legacy.android.model.parser.LightstreamerMarketNameParser;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.utils.core.NumberUtils;
import com.ig.utils.Validate;

public class MarketDataStreamable extends Streamable {

    /**
     * Never null. It is updated in place, so whoever passed it in sees every change.
     */
    private final MarketDataContainer marketData;

    public MarketDataStreamable(MarketDataContainer marketData) {
        Validate.notNull(marketData);
        this.marketData = marketData;
    }

    /**
     * Run the right method to perform the data update with the information available via update information
     *
     * @param updateInfo update data
     */
    @Override
    public void onUpdate(UpdateInfo updateInfo) {
        // Throws ClassCastException for any other UpdateInfo, so raw updates such as a
        // StreamerItemUpdateInfo must first be wrapped with their schema.
        SchemaBasedUpdateInfo info = (SchemaBasedUpdateInfo) updateInfo;

        if (info.isPresent(Fid.UPDATE_TIME)) this.marketData.setUpdateTime(info.getValue(Fid.UPDATE_TIME));

        if (info.isPresent(Fid.NET_CHANGE)) this.marketData.setNetChange(info.getValue(Fid.NET_CHANGE));

        // Options always get an empty percentage change, whatever value the feed sends.
        if (info.isPresent(Fid.PERCENTAGE_CHANGE))
            marketData.setPercentageChange(marketData.isOption() ? "" : info.getValue(Fid.PERCENTAGE_CHANGE));

        // One deserializer resolves both market status fields of this update.
        MarketStatusModelDeserializer deserializer = new MarketStatusModelDeserializer();
        if (info.isPresent(Fid.CONTROLLED_MARKET_STATUS))
            this.marketData.setControlledMarketStatus(deserializer.resolve(info.getValue(Fid.CONTROLLED_MARKET_STATUS)));

        if (info.isPresent(Fid.UNCONTROLLED_MARKET_STATUS))
            this.marketData.setUncontrolledMarketStatus(deserializer.resolve(info.getValue(Fid.UNCONTROLLED_MARKET_STATUS)));

        if (info.isPresent(Fid.DISPLAY_BID))
            this.marketData.setBidFormatted(info.getValue(Fid.DISPLAY_BID));

        if (info.isPresent(Fid.UNDERLYING_BID))
            this.marketData.setUnderlyingBid(info.getValue(Fid.UNDERLYING_BID));

        if (info.isPresent(Fid.UNDERLYING_ASK))
            this.marketData.setUnderlyingAsk(info.getValue(Fid.UNDERLYING_ASK));

        // Float.NaN is passed as the fallback value for odds that cannot be read as a number.
        if (info.isPresent(Fid.BINARY_ODDS))
            this.marketData.setBinaryOdds(NumberUtils.toFloat(info.getValue(Fid.BINARY_ODDS), Float.NaN));

        if (info.isPresent(Fid.DISPLAY_OFFER))
            this.marketData.setOfferFormatted(info.getValue(Fid.DISPLAY_OFFER));

        if (info.isPresent(Fid.BEST_BID))
            this.marketData.setBestBidFormatted(info.getValue(Fid.BEST_BID));

        if (info.isPresent(Fid.BEST_OFFER))
            this.marketData.setBestOfferFormatted(info.getValue(Fid.BEST_OFFER));

        boolean isDelayedMarket = false;
        // The audited bid is compared with the stored best bid, which may have been set from
        // BEST_BID earlier in this same update. If they are equal, nothing is written and the
        // delayed check is skipped. The delayed flag is read before the bid is overwritten.
        if (info.isPresent(Fid.AUDITED_BEST_BID) && !info.getValue(Fid.AUDITED_BEST_BID).equals(this.marketData.getBestBidFormatted())) {
            isDelayedMarket = marketData.isDelayedMarket();
            this.marketData.setBestBidFormatted(info.getValue(Fid.AUDITED_BEST_BID));
        }

        if (info.isPresent(Fid.AUDITED_BEST_OFFER) && !info.getValue(Fid.AUDITED_BEST_OFFER).equals(this.marketData.getBestOfferFormatted())) {
            // The OR keeps a flag already raised by the bid. For example, a changed bid on a
            // delayed market followed by an unchanged offer still leaves the flag true.
            isDelayedMarket = marketData.isDelayedMarket() || isDelayedMarket;
            this.marketData.setBestOfferFormatted(info.getValue(Fid.AUDITED_BEST_OFFER));
        }

        // Depth is applied before high, low and name, and before any reset, so it is written
        // whether or not the container is reset later.
        updateDepth(updateInfo);

        if (info.isPresent(Fid.HIGH))
            this.marketData.setHigh(info.getValue(Fid.HIGH));

        if (info.isPresent(Fid.LOW))
            this.marketData.setLow(info.getValue(Fid.LOW));

        if (info.isPresent(Fid.CONTROLLED_SPREAD))
            this.marketData.setControlledSpread(info.getValue(Fid.CONTROLLED_SPREAD));

        if (info.isPresent(Fid.MKT)) {
            // The parser is seeded with the current market name and given the raw MKT value, and
            // its result replaces the stored name.
            LightstreamerMarketNameParser marketNameParser = new LightstreamerMarketNameParser(this.marketData.getMarketName());
            String marketName = marketNameParser.parse(info.getValue(Fid.MKT));
            this.marketData.setMarketName(marketName);
        }

        if (info.isPresent(Fid.LTP))
            this.marketData.setLastTradedPrice(info.getValue(Fid.LTP));

        // Because this runs after NET_CHANGE, the L2 value wins when both change in one update.
        // L2_HIGH and L2_LOW do the same for high and low.
        if (info.isPresent(Fid.L2_NET_CHANGE))
            this.marketData.setNetChange(info.getValue(Fid.L2_NET_CHANGE));

        if (info.isPresent(Fid.L2_HIGH))
            this.marketData.setHigh(info.getValue(Fid.L2_HIGH));

        if (info.isPresent(Fid.L2_LOW))
            this.marketData.setLow(info.getValue(Fid.L2_LOW));

        // Called only after every field of this update has been written, so it acts on the updated
        // container.
        if (isDelayedMarket) {
            this.marketData.reset();
        }
    }

    /**
     * Update depth of market on bid and offer
     *
     * @param updateInfo update event information
     */
    public void updateDepth(UpdateInfo updateInfo) {
        // Public so depth can be applied on its own, but it needs the same SchemaBasedUpdateInfo
        // wrapper as onUpdate.
        SchemaBasedUpdateInfo info = (SchemaBasedUpdateInfo) updateInfo;

        if (info.isPresent(Fid.BID_SIZE))
            this.marketData.setBidSize(info.getValue(Fid.BID_SIZE));

        if (info.isPresent(Fid.BID_SIZE_2))
            this.marketData.setBidSize2(info.getValue(Fid.BID_SIZE_2));

        if (info.isPresent(Fid.BID_SIZE_3))
            this.marketData.setBidSize3(info.getValue(Fid.BID_SIZE_3));

        if (info.isPresent(Fid.BID_SIZE_4))
            this.marketData.setBidSize4(info.getValue(Fid.BID_SIZE_4));

        if (info.isPresent(Fid.BID_SIZE_5))
            this.marketData.setBidSize5(info.getValue(Fid.BID_SIZE_5));

        if (info.isPresent(Fid.OFFER_SIZE))
            this.marketData.setOfferSize(info.getValue(Fid.OFFER_SIZE));

        if (info.isPresent(Fid.OFFER_SIZE_2))
            this.marketData.setOfferSize2(info.getValue(Fid.OFFER_SIZE_2));

        if (info.isPresent(Fid.OFFER_SIZE_3))
            this.marketData.setOfferSize3(info.getValue(Fid.OFFER_SIZE_3));

        if (info.isPresent(Fid.OFFER_SIZE_4))
            this.marketData.setOfferSize4(info.getValue(Fid.OFFER_SIZE_4));

        if (info.isPresent(Fid.OFFER_SIZE_5))
            this.marketData.setOfferSize5(info.getValue(Fid.OFFER_SIZE_5));

        // This method reads bid and offer prices only for levels 2 to 5. Sizes cover level 1
        // through 5 plus the best bid and offer sizes.
        if (info.isPresent(Fid.BID_PRICE_2))
            this.marketData.setBidPrice2(info.getValue(Fid.BID_PRICE_2));

        if (info.isPresent(Fid.BID_PRICE_3))
            this.marketData.setBidPrice3(info.getValue(Fid.BID_PRICE_3));

        if (info.isPresent(Fid.BID_PRICE_4))
            this.marketData.setBidPrice4(info.getValue(Fid.BID_PRICE_4));

        if (info.isPresent(Fid.BID_PRICE_5))
            this.marketData.setBidPrice5(info.getValue(Fid.BID_PRICE_5));

        if (info.isPresent(Fid.OFFER_PRICE_2))
            this.marketData.setOfferPrice2(info.getValue(Fid.OFFER_PRICE_2));

        if (info.isPresent(Fid.OFFER_PRICE_3))
            this.marketData.setOfferPrice3(info.getValue(Fid.OFFER_PRICE_3));

        if (info.isPresent(Fid.OFFER_PRICE_4))
            this.marketData.setOfferPrice4(info.getValue(Fid.OFFER_PRICE_4));

        if (info.isPresent(Fid.OFFER_PRICE_5))
            this.marketData.setOfferPrice5(info.getValue(Fid.OFFER_PRICE_5));

        if (info.isPresent(Fid.BEST_BID_SIZE))
            this.marketData.setBestBidSize(info.getValue(Fid.BEST_BID_SIZE));

        if (info.isPresent(Fid.BEST_OFFER_SIZE))
            this.marketData.setBestOfferSize(info.getValue(Fid.BEST_OFFER_SIZE));
    }

}
