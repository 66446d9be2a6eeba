package com.ig.android.core.instruments.stream

/**
 * Marker interface with no members.
 */
interface Subscription<T>
