/*
 * Maps any value, null included, to Unit, so expression-bodied functions can return Unit.
 */
@file:JvmName("ExtensionsKt")

package com.ig.android.core.analytics.utils

fun Any?.toUnit() = Unit
