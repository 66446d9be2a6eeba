/*
 * Keeps two registries of updatables: one keyed by any enum constant, and one keyed by IKey (field
 * plus index). Readers get copies of the keys or value collections, taken under the lock, so
 * callers may iterate while other threads register or remove. Looking up an unknown key gives an
 * empty list, never null.
 */
package com.ig.legacy.android.controller;

import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.android.map.MultiValueMap;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Tracks updatables registered under enum keys and under indexed keys; every public method is
 * synchronized on this instance.
 */
public final class UpdatableFieldMapper<Field extends Enum<Field>> {
    /**
     * Keyed by Enum<?> rather than Field, so constants of any enum type can register here.
     */
    private final MultiValueMap<Enum<?>, Updatable<?>> enumUpdatables = new MultiValueMap<>();
    private final MultiValueMap<IKey<Field>, Updatable<?>> fieldUpdatables = new MultiValueMap<>();

    public synchronized Collection<Updatable<?>> getByKey(IKey<Field> iKey) {
        Collection<Updatable<?>> collection;
        Validate.notNull(iKey);
        collection = this.fieldUpdatables.get(iKey);
        // Copying inside the synchronized method keeps the returned list stable after the lock is
        // released.
        return collection == null ? Collections.emptyList() : new ArrayList<>(collection);
    }

    public synchronized Collection<Updatable<?>> getByEnum(Enum<?> key) {
        Collection<Updatable<?>> collection;
        Validate.notNull(key);
        collection = this.enumUpdatables.get(key);
        return collection == null ? Collections.emptyList() : new ArrayList<>(collection);
    }

    public synchronized void addUpdatable(Enum<?> key, Updatable<?> updatable) {
        Validate.notNull(key);
        Validate.notNull(updatable);
        this.enumUpdatables.put(key, updatable);
    }

    public synchronized void removeUpdatable(Enum<?> key, Updatable<?> updatable) {
        Validate.notNull(key);
        Validate.notNull(updatable);
        // A missing pair is only logged; no exception reaches the caller.
        if (!this.enumUpdatables.remove(key, updatable)) {
            Log.error("UpdatableFieldMapper", "Attempting to remove an updatable that is not registered with key= " + key.name());
        }
    }

    public synchronized Iterable<IKey<Field>> getIndexedKeys() {
        // Snapshot of the keys at the time of the call.
        return new ArrayList<>(this.fieldUpdatables.keySet());
    }

    public synchronized Iterable<Enum<?>> getKeys() {
        return new ArrayList<>(this.enumUpdatables.keySet());
    }

    /**
     * Synchronized, like the other methods.
     */
    public synchronized boolean isEmpty() {
        // True only when both registries are empty.
        return this.enumUpdatables.isEmpty() && this.fieldUpdatables.isEmpty();
    }
}
