/*
 * Marker interface with no members; implementing it adds no contract.
 */
package com.ig.android.core.dealing.trade

interface OrderTypeStream
