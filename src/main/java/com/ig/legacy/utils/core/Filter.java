package com.ig.legacy.utils.core;

/**
 * Lets a value through, or gives the fallback when the value does not pass.
 */
public interface Filter<T> {

    T apply(T value, T fallback);
}
