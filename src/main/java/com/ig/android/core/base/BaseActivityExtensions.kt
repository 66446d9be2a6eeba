/*
 * True only for a BaseActivity needing a session refresh; other contexts give false.
 */
@file:JvmName("BaseActivityKt")

package com.ig.android.core.base

import android.content.Context

val Context.isSessionRefreshRequired: Boolean
    get() = this is BaseActivity && this.refreshSessionRequired
