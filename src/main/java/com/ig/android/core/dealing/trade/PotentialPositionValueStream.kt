package com.ig.android.core.dealing.trade

/**
 * Marker interface with no members; implementations add nothing callers can use through this type.
 */
interface PotentialPositionValueStream
