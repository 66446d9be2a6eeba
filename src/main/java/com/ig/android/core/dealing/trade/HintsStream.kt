/*
 * Marker interface: it declares no members, so implementing it adds no contract.
 */
package com.ig.android.core.dealing.trade

interface HintsStream
