/*
 * Holds up to five price levels on each side of an order book, with a price string and a size
 * string for each level. It also holds separate best bid and best offer sizes. Every value is a
 * plain string, stored and returned unchanged, with no parsing, ordering or consistency checks
 * between levels. The first level's fields have no number, and levels two to five add the level
 * number as a suffix.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

public class OrderBookModel {

    /**
     * Kept separate from bidSize. Nothing here keeps the two equal, so a caller must choose which
     * one to read.
     */
    private String bestBidSize;
    /**
     * The level one bid price. bidPrice2 to bidPrice5 follow for deeper levels, each paired with
     * the bidSize of the same suffix; level 3, for example, reads as getBidPrice3 with
     * getBidSize3.
     */
    private String bidPrice;
    private String bidPrice2;
    private String bidPrice3;
    private String bidPrice4;
    private String bidPrice5;
    private String bidSize;
    private String bidSize2;
    private String bidSize3;
    private String bidSize4;
    private String bidSize5;
    /**
     * The offer-side counterpart of bestBidSize, and likewise independent of offerSize.
     */
    private String bestOfferSize;
    /**
     * Offer levels mirror the bid levels: offerPrice pairs with offerSize, then offerPrice2 with
     * offerSize2, and so on up to offerPrice5 with offerSize5.
     */
    private String offerPrice;
    private String offerPrice2;
    private String offerPrice3;
    private String offerPrice4;
    private String offerPrice5;
    private String offerSize;
    private String offerSize2;
    private String offerSize3;
    private String offerSize4;
    private String offerSize5;

    /**
     * There is no indexed accessor, so iterating over levels means calling each named getter in
     * turn. A sixth level would need a new field, getter and setter in all four series.
     */
    public String getBestBidSize() {
        return bestBidSize;
    }

    public String getBestOfferSize() {
        return bestOfferSize;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getBidPrice2() {
        return bidPrice2;
    }

    public String getBidPrice3() {
        return bidPrice3;
    }

    public String getBidPrice4() {
        return bidPrice4;
    }

    public String getBidPrice5() {
        return bidPrice5;
    }

    public String getBidSize() {
        return bidSize;
    }

    public String getBidSize2() {
        return bidSize2;
    }

    public String getBidSize3() {
        return bidSize3;
    }

    public String getBidSize4() {
        return bidSize4;
    }

    public String getBidSize5() {
        return bidSize5;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getOfferPrice2() {
        return offerPrice2;
    }

    public String getOfferPrice3() {
        return offerPrice3;
    }

    public String getOfferPrice4() {
        return offerPrice4;
    }

    public String getOfferPrice5() {
        return offerPrice5;
    }

    public String getOfferSize() {
        return offerSize;
    }

    public String getOfferSize2() {
        return offerSize2;
    }

    public String getOfferSize3() {
        return offerSize3;
    }

    public String getOfferSize4() {
        return offerSize4;
    }

    public String getOfferSize5() {
        return offerSize5;
    }

    /**
     * Setters store each argument as given, including null, so a level that was never filled reads
     * back null.
     */
    public void setBestBidSize(String bestBidSize) {
        this.bestBidSize = bestBidSize;
    }

    public void setBestOfferSize(String bestOfferSize) {
        this.bestOfferSize = bestOfferSize;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidPrice2(String bidPrice2) {
        this.bidPrice2 = bidPrice2;
    }

    public void setBidPrice3(String bidPrice3) {
        this.bidPrice3 = bidPrice3;
    }

    public void setBidPrice4(String bidPrice4) {
        this.bidPrice4 = bidPrice4;
    }

    public void setBidPrice5(String bidPrice5) {
        this.bidPrice5 = bidPrice5;
    }

    public void setBidSize(String bidSize) {
        this.bidSize = bidSize;
    }

    public void setBidSize2(String bidSize2) {
        this.bidSize2 = bidSize2;
    }

    public void setBidSize3(String bidSize3) {
        this.bidSize3 = bidSize3;
    }

    public void setBidSize4(String bidSize4) {
        this.bidSize4 = bidSize4;
    }

    public void setBidSize5(String bidSize5) {
        this.bidSize5 = bidSize5;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setOfferPrice2(String offerPrice2) {
        this.offerPrice2 = offerPrice2;
    }

    public void setOfferPrice3(String offerPrice3) {
        this.offerPrice3 = offerPrice3;
    }

    public void setOfferPrice4(String offerPrice4) {
        this.offerPrice4 = offerPrice4;
    }

    public void setOfferPrice5(String offerPrice5) {
        this.offerPrice5 = offerPrice5;
    }

    public void setOfferSize(String offerSize) {
        this.offerSize = offerSize;
    }

    public void setOfferSize2(String offerSize2) {
        this.offerSize2 = offerSize2;
    }

    public void setOfferSize3(String offerSize3) {
        this.offerSize3 = offerSize3;
    }

    public void setOfferSize4(String offerSize4) {
        this.offerSize4 = offerSize4;
    }

    public void setOfferSize5(String offerSize5) {
        this.offerSize5 = offerSize5;
    }
}
