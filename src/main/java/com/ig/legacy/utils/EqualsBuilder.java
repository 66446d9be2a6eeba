package com.ig.legacy.utils;

/**
 * Compares pairs of fields in turn; the objects are equal only if every pair is.
 */
public class EqualsBuilder {

    private boolean isEquals = true;

    public EqualsBuilder append(Object lhs, Object rhs) {
        if (isEquals && lhs != rhs) {
            isEquals = lhs != null && lhs.equals(rhs);
        }
        return this;
    }

    public boolean isEquals() {
        return isEquals;
    }
}
