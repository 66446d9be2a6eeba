/*
 * Bundle key for saving ForceOpenNetOffLayout's last force-open choice.
 */
@file:JvmName("ForceOpenNetOffLayoutKt")

package com.ig.android.core.dealing.deal.forceopen

internal const val FORCE_OPEN_NET_OFF_STATE_KEY = "forceOpenState"
