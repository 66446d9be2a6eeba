/*
 * Pairs a creating size text with a knockout level text.
 */
package com.ig.android.core.dealing.deal.create.knockout

data class ViewData(val creatingSize: String, val knockoutLevel: String)
