/*
 * Mutable holder of order details for a position: range data, order type, time in force, working
 * order id, full size and three Y/N flags, two of which the setters turn into booleans. It
 * implements Parcelable, but only the pseudo-position flag is written to the parcel, so a parceled
 * copy comes back with every other field at its default.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import android.os.Parcel;
import android.os.Parcelable;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;

public class DMA implements Parcelable {

    private boolean dmaInteractable;
    private boolean pseudoPosition;
    private RangeData rangeData;
    private double fullDMASize;
    private String partialFill;
    private String workingOrderId;

    private OrderType orderTypeValue;
    private TimeInForce timeInForceValue;

    /**
     * Rebuilds a DMA from the single string that writeToParcel stores.
     */
    public static final Parcelable.Creator<DMA> CREATOR
            = new Parcelable.Creator<DMA>() {
        @Override
        public DMA createFromParcel(Parcel in) {

            String isPseudo = in.readString();
            // A null string gives a null DMA rather than an empty object.
            if(isPseudo == null){
                return null;
            }

            DMA returnedDMA = new DMA();
            // The stored "Y" or "N" goes back through the setter, so any other text would read as
            // false.
            returnedDMA.setIsPseudoPosition(isPseudo);
            return returnedDMA;
        }

        @Override
        public DMA[] newArray(int size) {
            return new DMA[size];
        }
    };

    @SuppressWarnings("unused")
    public double getFullDMASize() {
        return fullDMASize;
    }

    public void setFullDMASize(double fullDMASize) {
        this.fullDMASize = fullDMASize;
    }

    public boolean getIsDMAInteractable() {
        return dmaInteractable;
    }

    /**
     * True only for "Y" in either case; null, "N" or any other text gives false.
     */
    public void setIsDMAInteractable(String dmaInteractable) {
        this.dmaInteractable = "Y".equalsIgnoreCase(dmaInteractable);
    }

    public boolean getIsPseudoPosition() {
        return pseudoPosition;
    }

    /**
     * Same rule as setIsDMAInteractable: only "Y" or "y" gives true.
     */
    public void setIsPseudoPosition(String pseudoPosition) {
        this.pseudoPosition = "Y".equalsIgnoreCase(pseudoPosition);
    }

    public OrderType getOrderTypeValue() {
        return orderTypeValue;
    }

    public void setOrderTypeValue(OrderType orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    public RangeData getRangeData() {
        return rangeData;
    }

    public void setRangeData(RangeData rangeData) {
        this.rangeData = rangeData;
    }

    public TimeInForce getTimeInForceValue() {
        return timeInForceValue;
    }

    public void setTimeInForceValue(TimeInForce timeInForceValue) {
        this.timeInForceValue = timeInForceValue;
    }

    /**
     * Keeps the raw string and tests it on each call: "y" or "Y" is true, and null or any other
     * text is false.
     */
    @SuppressWarnings("unused")
    public boolean isPartialFill() {
        return "Y".equalsIgnoreCase(partialFill);
    }

    public void setPartialFill(String partialFill) {
        this.partialFill = partialFill;
    }

    public String getWorkingOrderId() {
        return workingOrderId;
    }

    public void setWorkingOrderId(String workingOrderId) {
        this.workingOrderId = workingOrderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the pseudo-position flag as "Y" or "N"; createFromParcel reads back exactly
        // this one string.
        parcel.writeString(pseudoPosition ? "Y" : "N");
    }
}
