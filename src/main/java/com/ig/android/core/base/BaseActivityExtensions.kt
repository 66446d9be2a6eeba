@file:JvmName("BaseActivityKt")

package com.ig.android.core.base

import android.content.Context

/**
 * False for any context that is not a BaseActivity.
 */
fun Context.requireSessionRefresh() = this is BaseActivity && this.refreshSessionRequired
