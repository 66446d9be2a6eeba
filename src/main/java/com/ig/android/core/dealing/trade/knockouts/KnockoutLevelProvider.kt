/*
 * Declares a public marker interface with no members to implement.
 */
package com.ig.android.core.dealing.trade.knockouts

public interface KnockoutLevelProvider
