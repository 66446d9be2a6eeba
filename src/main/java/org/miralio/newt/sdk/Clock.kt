/*
 * Supplies a time value as a Long through a single getTime method.
 */
package org.miralio.newt.sdk

interface Clock {
    fun getTime(): Long
}
