/*
 * Signals that no strategy produced a valid confirmation.
 */
package com.ig.android.core.dealing.trade.confirmation.strategy

class CompositeConfirmationException : Exception("All strategies has failed!")
