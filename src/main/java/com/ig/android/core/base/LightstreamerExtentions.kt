/*
 * Reads a field's string value from a streamer update, giving null or an empty string when the
 * field is absent.
 */
@file:JvmName("LightstreamerExtentions")

package com.ig.android.core.base

import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate

fun StreamerItemUpdate.getStringValue(field: Field): String? =
    getUpdate(field)?.getValue()?.blankToNull()

fun StreamerItemUpdate.getStringValueOrEmpty(field: Field): String =
    getUpdate(field)?.getValue().orEmpty()
