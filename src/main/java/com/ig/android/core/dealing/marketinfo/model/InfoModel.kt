/*
 * One label/value row in a market info section. The key can be empty.
 */
package com.ig.android.core.dealing.marketinfo.model

data class InfoModel(val key: String, val value: String)
