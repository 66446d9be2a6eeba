/*
 * Formats a Date as text using DateHelper's shared DF_SIMPLE_FORMAT formatter.
 */
@file:JvmName("DateKt")

package com.ig.android.core.commons.extensions

import java.util.Date

fun Date.asString(): String = DateHelper.DF_SIMPLE_FORMAT.get().format(this)
