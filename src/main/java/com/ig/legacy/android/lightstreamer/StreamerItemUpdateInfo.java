/*
 * Holds an ordered list of (value, changed) pairs that a Builder collects and exposes through the
 * positional UpdateInfo methods. Positions are 1-based, matching the index + 1 lookups in
 * SchemaBasedUpdateInfo. Item name and previous values are null, the item position is 0 and
 * isSnapshot is false.
 */
package com.ig.legacy.android.lightstreamer;

import androidx.core.util.Pair;

import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StreamerItemUpdateInfo implements UpdateInfo {

    private final List<Pair<String, Boolean>> fields;

    private StreamerItemUpdateInfo(final Builder builder) {
        // The list is a read-only view of the builder's list, so fields added through the same
        // builder after build also appear in instances built earlier.
        this.fields = Collections.unmodifiableList(builder.fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public int getItemPos() {
        return 0;
    }

    @Override
    public String getValue(int pos) {
        // Position 1 maps to index 0. Position 0 or a position past the last field throws
        // IndexOutOfBoundsException.
        return fields.get(pos - 1).first;
    }

    @Override
    public int getNumFields() {
        return fields.size();
    }

    @Override
    public boolean isSnapshot() {
        return false;
    }

    @Override
    public boolean isValueChanged(int pos) {
        // A field added with a null changed flag throws NullPointerException here when it is
        // unboxed.
        return fields.get(pos - 1).second;
    }

    @Override
    public String getPreviousValue(int pos) {
        return null;
    }

    @Override
    public String toString() {
        // Values "1" and "2" give "[ 1, 2 ]", and no fields gives "[]".
        String result;
        int size = fields.size();
        if (size == 0) {
            result = "[]";
        } else {
            result = "[ ";
            int i = 0;
            while (true) {
                result += fields.get(i).first;
                if (i == size - 1) {
                    result += " ]";
                    break;
                } else {
                    result += ", ";
                    i++;
                }
            }
        }
        return result;
    }

    public static class Builder {

        private final List<Pair<String, Boolean>> fields;

        private Builder() {
            this.fields = new ArrayList<Pair<String, Boolean>>();
        }

        public Builder addField(final String value, final Boolean isChanged) {
            this.fields.add(Pair.create(value, isChanged));
            return this;
        }

        public StreamerItemUpdateInfo build() {
            return new StreamerItemUpdateInfo(this);
        }
    }

}
