package com.ig.legacy.utils;

/**
 * Builds a hash code from fields appended in turn (17, then times 37 plus each field's hash).
 */
public class HashCodeBuilder {

    private int total = 17;

    public HashCodeBuilder append(Object object) {
        total = total * 37 + (object == null ? 0 : object.hashCode());
        return this;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int hashCode() {
        return total;
    }
}
