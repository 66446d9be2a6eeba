/*
 * Raised when no confirmation arrives within thirty seconds.
 */
package com.ig.android.core.dealing.trade.confirmation.strategy

class CompositeConfirmationTimeoutException : Exception("Could not confirm a deal after 30s")
