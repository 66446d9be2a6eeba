/*
 * Creates a KeyValueStore identified by the given name.
 */
package org.miralio.newt.sdk

interface KeyValueStoreFactory {
    fun create(name: String): KeyValueStore
}
