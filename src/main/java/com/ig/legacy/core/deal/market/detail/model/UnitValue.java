/*
 * Holds a value string with its unit and keeps a float parsed from that string, refreshed in
 * setValue through NumberUtils.toFloat. Equality compares the float, unit and string, while the
 * hash uses only unit and string. Instances are mutable and start with null unit and value and a
 * float of 0.
 */
package com.ig.legacy.core.deal.market.detail.model;

import com.ig.legacy.utils.core.NumberUtils;
import com.ig.legacy.utils.core.ObjectUtils;

public class UnitValue {

    private String unit;
    private String value;
    private float valueFloat;

    @Override
    public boolean equals(final Object o) {
        boolean equal = true;
        if (this != o) {
            if (o == null || UnitValue.class != o.getClass()) {
                equal = false;
            } else {
                UnitValue otherUnitValue = (UnitValue) o;

                // Float.compare treats NaN as equal to NaN and 0.0 as differing from -0.0, unlike
                // the == operator.
                if (Float.compare(otherUnitValue.valueFloat, valueFloat) != 0) {
                    equal = false;
                } else if (!ObjectUtils.areEqual(unit, otherUnitValue.unit) ||
                        !ObjectUtils.areEqual(value, otherUnitValue.value)) {
                    equal = false;
                }
            }
        }
        return equal;

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // valueFloat is left out of the hash; since setValue is its only writer, it follows from
        // value.
        int result = unit != null ? unit.hashCode() : 0;
        result = prime * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public final String getUnit() {
        return unit;
    }

    public final void setUnit(final String unit) {
        this.unit = unit;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(final String value) {
        this.value = value;
        this.valueFloat = NumberUtils.toFloat(value);
    }


    public final float getValueAsFloat() {
        return valueFloat;
    }
}
