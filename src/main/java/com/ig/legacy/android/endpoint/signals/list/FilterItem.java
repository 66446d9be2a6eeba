/*
 * One selectable filter option: a display label, the value used for matching, and a checked flag.
 * It sorts by the actual value and can be passed between Android components as a Parcel.
 */
package com.ig.legacy.android.endpoint.signals.list;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterItem implements Comparable<FilterItem>, Parcelable {
    private Boolean checkedStatus;
    private String displayValue;
    private String actualValue;

    public FilterItem(String displayValue, String actualValue, Boolean checkedStatus) {
        this.displayValue = displayValue;
        this.actualValue = actualValue;
        this.checkedStatus = checkedStatus;
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one order without the other
     * scrambles the fields. The flag comes back as TRUE or FALSE, never null.
     */
    public FilterItem(Parcel source) {
        this.displayValue = source.readString();
        this.actualValue = source.readString();
        this.checkedStatus = source.readInt() == 1;
    }

    public static final Parcelable.Creator<FilterItem> CREATOR = new Parcelable.Creator<FilterItem>() {

        @Override
        public FilterItem createFromParcel(Parcel source) {
            return new FilterItem(source);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    @Override
    public int compareTo(FilterItem another) {
        // Plain String order of actualValue, so "fx" sorts before "indices"; a null actualValue on
        // either item throws NullPointerException.
        return getActualValue().compareTo(another.getActualValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActualValue() {
        return actualValue;
    }

    public Boolean getCheckedStatus() {
        return checkedStatus;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public void setCheckedStatus(Boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayValue);
        dest.writeString(this.actualValue);
        // checkedStatus must be non-null here because it is unboxed; it is written as 1 or 0.
        dest.writeInt(checkedStatus ? 1 : 0);
    }
}
