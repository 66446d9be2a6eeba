/*
 * Holds a count of stored items together with their total size in bytes.
 */
package org.miralio.newt.sdk

data class Stats(val items: Int, val bytes: Long)
