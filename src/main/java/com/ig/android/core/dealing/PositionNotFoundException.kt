/*
 * Raised when a position cannot be found; the cause is optional.
 */
package com.ig.android.core.dealing

class PositionNotFoundException(reason: Throwable? = null) : Exception(reason)
