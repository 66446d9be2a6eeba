package com.ig.android.core.instruments

/**
 * This object has no members, and its only role is to act as a tag.
 */
internal object InstrumentsSDKTag // empty obj. used for SDK TAG purposes only
