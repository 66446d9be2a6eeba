package com.ig.android.core.instruments.stream.v2

/**
 * Number of audited ticks taken from the stream.
 */
const val AUDITED_TICK = 10L
