/*
 * Key-value store of nullable values: put, get one, get all entries as a map, clear.
 */
package org.miralio.newt.sdk

interface KeyValueStore {
    fun put(key: String, value: Any?)
    fun clear()
    fun get(key: String): Any?
    fun get(): Map<String, Any?>
}
