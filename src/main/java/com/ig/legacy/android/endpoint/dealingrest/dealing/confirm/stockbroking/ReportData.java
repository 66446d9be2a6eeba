/*
 * Display data for one stockbroking report. It holds label/value pairs for market, direction,
 * quantity, order type and level, deal reference and closed-market details, plus charge amounts, a
 * price breakdown and a rejection message. Every field is optional and stored as received. Nothing
 * here computes totals from the breakdown or checks the totals against each other. Nothing ties
 * which fields are present to the report type in Content.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import com.ig.legacy.android.endpoint.confirm.model.ConfirmValueLabelPairModel;

import java.io.Serializable;

public class ReportData implements Serializable {

    private ConfirmValueLabelPairModel closedMarketInfo;
    /**
     * Uses ConfirmationCharge rather than a label/value pair, so it carries its own currency
     * alongside the label and value.
     */
    private ConfirmationCharge consideration;
    private ConfirmValueLabelPairModel dealingReference;
    /**
     * A display pair that is unrelated to the Direction enum Content.getLevel switches on;
     * changing one does not update the other.
     */
    private ConfirmValueLabelPairModel direction;
    private ConfirmValueLabelPairModel marketName;
    private ConfirmValueLabelPairModel orderLevel;
    private ConfirmValueLabelPairModel orderType;
    /**
     * Itemised charges. totalCharges is a separate field and is not derived from this breakdown
     * here.
     */
    private PriceBreakdown priceBreakdown;
    private ConfirmValueLabelPairModel quantity;
    /**
     * Set independently of reportType, so callers should null-check it rather than assume it
     * exists for a REJECTION report.
     */
    private RejectionMessage rejectionMessage;
    /**
     * Two totals are held: this one in its own stated currency, and totalAmountAccountCurrency in
     * the account's currency. No conversion with Content's FX rate happens here.
     */
    private ConfirmationCharge totalAmount;
    private ConfirmationCharge totalAmountAccountCurrency;
    private ConfirmationCharge totalCharges;

    public ConfirmValueLabelPairModel getClosedMarketInfo() {
        return closedMarketInfo;
    }

    public ConfirmationCharge getConsideration() {
        return consideration;
    }

    public ConfirmValueLabelPairModel getDealingReference() {
        return dealingReference;
    }

    public ConfirmValueLabelPairModel getDirection() {
        return direction;
    }

    public ConfirmValueLabelPairModel getMarketName() {
        return marketName;
    }

    public ConfirmValueLabelPairModel getOrderLevel() {
        return orderLevel;
    }

    public ConfirmValueLabelPairModel getOrderType() {
        return orderType;
    }

    public PriceBreakdown getPriceBreakdown() {
        return priceBreakdown;
    }

    public ConfirmValueLabelPairModel getQuantity() {
        return quantity;
    }

    public RejectionMessage getRejectionMessage() {
        return rejectionMessage;
    }

    public ConfirmationCharge getTotalAmount() {
        return totalAmount;
    }

    public ConfirmationCharge getTotalAmountAccountCurrency() {
        return totalAmountAccountCurrency;
    }

    public ConfirmationCharge getTotalCharges() {
        return totalCharges;
    }

    public void setClosedMarketInfo(ConfirmValueLabelPairModel closedMarketInfo) {
        this.closedMarketInfo = closedMarketInfo;
    }

    public void setConsideration(ConfirmationCharge consideration) {
        this.consideration = consideration;
    }

    public void setDealingReference(ConfirmValueLabelPairModel dealingReference) {
        this.dealingReference = dealingReference;
    }

    public void setDirection(ConfirmValueLabelPairModel direction) {
        this.direction = direction;
    }

    public void setMarketName(ConfirmValueLabelPairModel marketName) {
        this.marketName = marketName;
    }

    public void setOrderLevel(ConfirmValueLabelPairModel orderLevel) {
        this.orderLevel = orderLevel;
    }

    public void setOrderType(ConfirmValueLabelPairModel orderType) {
        this.orderType = orderType;
    }

    public void setPriceBreakdown(PriceBreakdown priceBreakdown) {
        this.priceBreakdown = priceBreakdown;
    }

    public void setQuantity(ConfirmValueLabelPairModel quantity) {
        this.quantity = quantity;
    }

    public void setRejectionMessage(RejectionMessage rejectionMessage) {
        this.rejectionMessage = rejectionMessage;
    }

    public void setTotalAmount(ConfirmationCharge totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountAccountCurrency(ConfirmationCharge totalAmountAccountCurrency) {
        this.totalAmountAccountCurrency = totalAmountAccountCurrency;
    }

    public void setTotalCharges(ConfirmationCharge totalCharges) {
        this.totalCharges = totalCharges;
    }

}
