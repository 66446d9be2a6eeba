package com.ig.android.core.app.tracking

/**
 * Empty object used only as a namespace.
 */
object AppDynamicAction
