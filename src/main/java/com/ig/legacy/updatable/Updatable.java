package com.ig.legacy.updatable;

/**
 * Receives each new value of a field, with the settings that tell how to show it (may be null).
 */
public interface Updatable<T> {

    void update(T value, DisplaySettings settings);
}
