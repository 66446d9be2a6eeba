/*
 * Keeps the last value passed as currentValue, so that a later call can reuse a caller-supplied
 * recent value while the current value has not changed. The class is Parcelable, so that one
 * remembered string survives Android state saving. The DefaultRecentValueDeterminer subclass
 * ignores the memory and always echoes the current value.
 */
package com.ig.legacy.android.view.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.ig.legacy.android.util.MarketUtil;
import com.ig.legacy.utils.core.NumberUtils;
import com.ig.utils.StringUtils;

import java.math.BigDecimal;

public class RecentValueDeterminer implements Parcelable {

    /**
     * The Android Parcelable contract requires this static CREATOR. It reads back the single
     * string that writeToParcel writes.
     */
    public static final Creator<RecentValueDeterminer> CREATOR = new Creator<RecentValueDeterminer>() {
        @Override
        public RecentValueDeterminer createFromParcel(final Parcel source) {
            return new RecentValueDeterminer(source);
        }

        @Override
        public RecentValueDeterminer[] newArray(final int size) {
            return new RecentValueDeterminer[size];
        }
    };
    private String value;

    public RecentValueDeterminer() {
    }

    private RecentValueDeterminer(final Parcel source) {
        value = source.readString();
    }

    private void setValue(final String value) {
        this.value = value;
    }

    /**
     * Both strings are parsed as BigDecimal and compared with compareTo, so "1.0" and "1.00" count
     * as the same value. If both fail to parse, they count as the same. If only one fails, they
     * differ.
     */
    private boolean isSameValue(final String newValue) {
        final BigDecimal oldValue = MarketUtil.parseBigDecimal(value);
        final BigDecimal parsedValue = MarketUtil.parseBigDecimal(newValue);
        if (oldValue == null && parsedValue == null) {
            return true;
        } else if (oldValue == null ^ parsedValue == null) {
            return false;
        } else {
            return 0 == oldValue.compareTo(parsedValue);
        }
    }

    /**
     * Returns recentValue only when currentValue equals the value from the previous call and
     * recentValue is non-empty. Otherwise it returns currentValue.
     */
    public String determineRecentValue(final String currentValue, final String recentValue) {

        String result;
        if (isSameValue(currentValue) && StringUtils.isNoneEmpty(recentValue)) {
            result = recentValue;
        } else {
            result = currentValue;
        }
        // Any result that NumberUtils.toFloat reads as zero or below becomes the empty string.
        if (NumberUtils.toFloat(result) <= 0) {
            result = "";
        }

        // This is stored after the comparison, so the next call compares against this call's
        // currentValue rather than an older one.
        setValue(currentValue);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(value);
    }

    public static class DefaultRecentValueDeterminer extends RecentValueDeterminer {

        @Override
        public String determineRecentValue(final String currentValue, final String rvInField) {
            return currentValue;
        }
    }
}
