/*
 * Raised when an order cannot be found; the cause is optional.
 */
package com.ig.android.core.dealing

class OrderNotFoundException(reason: Throwable? = null) : Exception(reason)
