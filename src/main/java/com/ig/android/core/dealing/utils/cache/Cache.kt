/*
 * Memoizes factory results per key in a HashMap, creating each value on first lookup.
 */
package com.ig.android.core.dealing.utils.cache

import java.util.HashMap

class Cache<Key, Value>(private val factory: (Key) -> Value) {

    private val values: HashMap<Key, Value> = HashMap()

    fun getOrCreate(key: Key): Value {
        return values[key] ?: factory(key).also { values[key] = it }
    }

}
