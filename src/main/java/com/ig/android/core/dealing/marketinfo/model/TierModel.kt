/*
 * One tier row that pairs a boundaries string with a factor string.
 */
package com.ig.android.core.dealing.marketinfo.model

data class TierModel(val boundaries: String, val factor: String)
