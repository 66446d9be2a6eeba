/*
 * Pairs a raw byte payload with an integer count. Both are fixed at construction.
 */
package org.miralio.newt.sdk

class Batch(val data: ByteArray, val count: Int)
