package com.ig.android.core.dealing.trade

/**
 * Marker interface with no members.
 */
interface EstimateChargesStream
