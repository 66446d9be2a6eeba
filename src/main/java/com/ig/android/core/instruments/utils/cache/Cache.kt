/*
 * Memoises factory results per key in an unsynchronized HashMap, so each key is built once while
 * its value is non-null.
 */
package com.ig.android.core.instruments.utils.cache

internal class Cache<KeyT, ValueT>(
  private val factory: (KeyT) -> ValueT,
) {
  private val entries: MutableMap<KeyT, ValueT> = HashMap()

  operator fun get(key: KeyT): ValueT {
    var value: ValueT? = entries[key]
    if (value != null) {
      return value
    }
    value = factory(key)
    entries[key] = value
    return value
  }
}
