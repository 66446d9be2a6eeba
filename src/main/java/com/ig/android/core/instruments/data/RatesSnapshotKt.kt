/*
 * Reports a snapshot as delayed only for a positive delay time; a null delay counts as zero.
 */
package com.ig.android.core.instruments.data

val RatesSnapshot.isDelayed: Boolean get() = (delayTime?.toLong() ?: 0L) > 0L
