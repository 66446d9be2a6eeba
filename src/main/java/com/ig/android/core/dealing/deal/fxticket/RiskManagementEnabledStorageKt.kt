/*
 * The epic is appended to this prefix directly, with no separator.
 */
package com.ig.android.core.dealing.deal.fxticket

const val KEY_RISK_MANAGEMENT_ENABLED_PREFIX = "key_risk_management_enabled_"
