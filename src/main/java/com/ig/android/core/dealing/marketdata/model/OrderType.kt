/*
 * Declares an empty singleton object with no members or state.
 */
package com.ig.android.core.dealing.marketdata.model

object OrderType
