/*
 * Key and value are fixed at construction; equals and hashCode are not overridden, so pairs
 * compare by identity.
 */
package com.ig.legacy.utils;

/**
 * An immutable key and value.
 */
public class Pair<K, V> {

    private final K key;
    private final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
