/*
 * Turns a String into a Lightstreamer Field for the field tables.
 */
@file:JvmName("RatesFieldsKt")

package com.ig.android.core.instruments.stream

import com.ig.lightstreamer.subscription.Field

internal fun String.field() = Field(this)
