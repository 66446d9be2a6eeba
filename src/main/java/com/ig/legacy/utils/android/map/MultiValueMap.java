package com.ig.legacy.utils.android.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map holding several values under each key, in the order they were put. A key whose last value
 * is removed is dropped, so keySet only names keys that hold values.
 */
public class MultiValueMap<K, V> {

    private final Map<K, List<V>> map = new LinkedHashMap<>();

    /**
     * The values under the key, or null when it holds none.
     */
    public Collection<V> get(K key) {
        return map.get(key);
    }

    public void put(K key, V value) {
        List<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    /**
     * Removes one occurrence of the value under the key; false when the pair was not there.
     */
    public boolean remove(K key, V value) {
        List<V> values = map.get(key);
        if (values == null || !values.remove(value)) {
            return false;
        }
        if (values.isEmpty()) {
            map.remove(key);
        }
        return true;
    }

    public Set<K> keySet() {
        return map.keySet();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }
}
